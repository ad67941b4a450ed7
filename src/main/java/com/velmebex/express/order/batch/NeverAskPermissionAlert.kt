/*
 * Adds a single confirm button, labelled from R.string.confirm, to an alert builder, and its click
 * only dismisses the dialog.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class NeverAskPermissionAlert(
    private val fragment: BaseBatchPrintFragment
) : ((AlertBuilder<DialogInterface>) -> Unit) {
    /**
     * The builder must be an AndroidAlertBuilder, or the cast throws ClassCastException.
     */
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        (builder as AndroidAlertBuilder).positiveButton(fragment.getString(R.string.confirm)) { dialog -> dialog.dismiss() }
    }

}
