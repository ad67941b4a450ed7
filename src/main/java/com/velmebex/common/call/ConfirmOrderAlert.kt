/*
 * Fills an alert builder with two buttons: confirm runs ConfirmOrderListener for the fragment, and
 * cancel uses CancelOrderListener, which only closes the dialog.
 */
package com.velmebex.common.call

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class ConfirmOrderAlert (private val fragment: CallCourierFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(it: AlertBuilder<DialogInterface>) {
        it.positiveButton(R.string.confirm_order, ConfirmOrderListener(fragment))
        it.negativeButton(R.string.cancel, CancelOrderListener)
    }
}
