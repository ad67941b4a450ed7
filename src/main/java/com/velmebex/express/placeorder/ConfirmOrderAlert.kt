/*
 * Sets up the confirmation alert's buttons. Confirm continues the order flow through
 * ConfirmOrderClickListener, and cancel uses the empty CancelClickListener.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class ConfirmOrderAlert(private val fragment: NewDeliveryFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        // A new listener is made for each alert so it holds this fragment and can reach it on tap.
        val listener: (DialogInterface) -> Unit = ConfirmOrderClickListener(fragment)
        alert.positiveButton(R.string.confirm_order, listener)
        alert.negativeButton(R.string.cancel, CancelClickListener)
    }
}
