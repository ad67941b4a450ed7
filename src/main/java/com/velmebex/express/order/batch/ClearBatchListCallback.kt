/*
 * Empties the fragment's batch list in place and puts the screen into its empty state.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import android.view.View

class ClearBatchListCallback(private val batchFragment: BatchFragment) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        batchFragment.batchList.clear()
        // The same emptied list object goes back to the adapter, so it redraws with no rows.
        batchFragment.mAdapter.updateData(batchFragment.batchList)
        batchFragment.binding.clear.visibility = View.GONE
        // Finish stays disabled while the list is empty, and the list view becomes INVISIBLE
        // rather than GONE, so it keeps its layout space.
        batchFragment.binding.finish.isEnabled = false
        batchFragment.binding.fragmentBatchSaveDone.visibility = View.GONE
        batchFragment.binding.recy.visibility = View.INVISIBLE
    }
}
