/*
 * Fills an Anko alert builder with a service factor's message, makes it non-cancelable, and adds a
 * confirm button whose handler does nothing.
 */
package com.velmebex.common

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class FactorWarningAlert(private val fragment: TypeAndWeightFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        // Message of the first service factor whose factor value is 21
        val factorData = fragment.factorList?.filter { it.factor == 21.0f }?.takeIf { it.isNotEmpty() }?.get(0)
        // A null factor or message falls back to an empty message.
        val message = factorData?.content_list?.get(0)?.message ?: ""

        val dialog = alert as AndroidAlertBuilder
        dialog.message = message
        dialog.isCancelable = false
        dialog.positiveButton(fragment.getString(com.velmebex.express.R.string.confirm), FactorWarningNoOpListener)
    }
}
