/*
 * Configures an Anko alert that asks for the sender address. Its confirm button uses
 * AlertConfirmAction, so pressing it does nothing further.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class SenderAddressAlertBuilder(private val fragment: BBatchPrintFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(it: AlertBuilder<DialogInterface>) {
        it.message = fragment.getString(R.string.pleaseFillSenderAddress)
        it.positiveButton(fragment.getString(R.string.confirm), AlertConfirmAction)
    }

}
