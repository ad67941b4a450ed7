/*
 * Adds a confirm button to an alert builder, and tapping that button finishes the fragment's host
 * activity.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class FinishActivityAlert(
    private val fragment: BaseBatchPrintFragment
) : ((AlertBuilder<DialogInterface>) -> Unit) {
    /**
     * The builder must be an AndroidAlertBuilder, or the cast throws ClassCastException.
     */
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        (builder as AndroidAlertBuilder).positiveButton(fragment.getString(R.string.confirm)) {
            fragment.requireActivity().finish()
        }
    }

}
