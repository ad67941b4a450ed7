package com.velmebex.express.order.batch

import android.content.DialogInterface
import android.view.View

class ClearBatchListCallback(private val batchFragment: BatchFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // The list is emptied in place, so the adapter receives the same instance, now empty.
        batchFragment.batchList.clear()
        batchFragment.adapter.updateData(batchFragment.batchList)
        batchFragment.binding.emptyText.visibility = View.GONE
        batchFragment.binding.confirmButton.isEnabled = false
        batchFragment.binding.tipText.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the list's layout space.
        batchFragment.binding.recyclerView.visibility = View.INVISIBLE
    }
}
