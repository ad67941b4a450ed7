/*
 * Adds a positive button labelled with the confirm string to an Anko alert. Clicking the button
 * dismisses the dialog.
 */
package com.velmebex.express.printer.ui.preview

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class CameraNeverAskAlert(
    private val fragment: PrintPreviewSeniorFragment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val string = fragment.getString(R.string.confirm)
        (alert as AndroidAlertBuilder).positiveButton(string, CameraNeverAskDismiss)
    }
}
