/*
 * Fills in the dialog for removing the current entry. Confirm runs RemoveItemAndPopCallback, which
 * drops the entry and leaves the page, and cancel keeps everything as it was.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

class RemoveItemAlert(private val batchFragment: BatchFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(
            batchFragment.getString(R.string.confirm),
            RemoveItemAndPopCallback(batchFragment)
        )
        alert.negativeButton(
            batchFragment.getString(R.string.cancel),
            ItemCancelNoOp
        )
    }
}
