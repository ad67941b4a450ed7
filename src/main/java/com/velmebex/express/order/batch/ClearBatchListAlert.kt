/*
 * Fills in the confirmation dialog for clearing the batch list. Confirm runs
 * ClearBatchListCallback on the fragment, and cancel uses a handler that does nothing, so the list
 * stays as it is.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

class ClearBatchListAlert(private val batchFragment: BatchFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(
            batchFragment.getString(R.string.confirm),
            ClearBatchListCallback(batchFragment)
        )
        alert.negativeButton(
            batchFragment.getString(R.string.cancel),
            ClearCancelNoOp
        )
    }
}
