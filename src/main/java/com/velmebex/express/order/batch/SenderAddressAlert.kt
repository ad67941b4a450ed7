/*
 * Fills an Anko alert with a message asking for the sender address and one confirm button; nothing
 * in the fragment changes when it is pressed.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class SenderAddressAlert(private val fragment: BaseBatchPrintFragment) : (AlertBuilder<*>) -> Unit {

    override fun invoke(alert: AlertBuilder<*>) {
        // The cast requires an AndroidAlertBuilder; any other builder throws ClassCastException.
        val builder = alert as AndroidAlertBuilder
        builder.message = fragment.getString(R.string.pleaseFillSenderAddress)
        builder.positiveButton(fragment.getString(R.string.confirm)) { }
    }
}
