/*
 * Fills in an Anko alert builder for TypeAndWeightFragment with a message from a string resource
 * and one positive button that passes control to CancelSelectListener.
 */
package com.velmebex.common

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class CancelSelectAlert(private val fragment: TypeAndWeightFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val dialog = alert as AndroidAlertBuilder
        // The dialog can't be dismissed with back or outside taps, so the button is the only way
        // out.
        dialog.isCancelable = false
        dialog.message = fragment.getString(com.velmebex.express.R.string.current_article_category_not_support_flash_care_please_cancel)
        dialog.positiveButton(fragment.getString(com.velmebex.express.R.string.cancel_select), CancelSelectListener(fragment))
    }
}
