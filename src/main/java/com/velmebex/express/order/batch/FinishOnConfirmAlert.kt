/*
 * Fills in the dialog shown before leaving the batch screen. Confirm clears the cached report id
 * and finishes the activity through ClearReportAndFinish, and cancel does nothing, so the user
 * stays on the screen.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

class FinishOnConfirmAlert(private val batchFragment: BatchFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(
            batchFragment.getString(R.string.confirm),
            ClearReportAndFinish(batchFragment)
        )
        alert.negativeButton(
            batchFragment.getString(R.string.cancel),
            ReportCancelNoOp
        )
    }
}
