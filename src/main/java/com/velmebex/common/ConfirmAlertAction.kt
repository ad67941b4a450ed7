/*
 * Adds a confirm-labelled positive button to an Anko alert, which must be an AndroidAlertBuilder;
 * pressing the button only dismisses the dialog.
 */
package com.velmebex.common

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

object ConfirmAlertAction : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        (alert as AndroidAlertBuilder).positiveButton(R.string.confirm, ConfirmDismissListener)
    }
}
