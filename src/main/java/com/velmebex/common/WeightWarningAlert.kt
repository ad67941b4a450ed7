/*
 * Fills an Anko alert builder with the given warning text and makes it non-cancelable, so the
 * confirm button, whose handler does nothing, is the only way to close it.
 */
package com.velmebex.common

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class WeightWarningAlert(
    private val warningText: String,
    private val fragment: TypeAndWeightFragment,
) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val dialog = alert as AndroidAlertBuilder
        dialog.message = warningText
        dialog.isCancelable = false
        dialog.positiveButton(fragment.getString(com.velmebex.express.R.string.confirm), WeightWarningNoOpListener)
    }
}
