/*
 * Removes a row from the batch list; if the list becomes empty, it disables finish and hides clear
 * and the list, then it always refreshes the adapter and hides the save-done hint.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.express.configuration.data.BatchCompData

class InitAdapterRemove(val fragment: BatchFragment): (BatchCompData) -> Unit{
    override fun invoke(data: BatchCompData) {
        fragment.batchList.remove(data)

        if (fragment.batchList.size == 0) {
            fragment.binding.finish.isEnabled = false
            fragment.binding.clear.visibility = View.GONE
            fragment.binding.recy.visibility = View.INVISIBLE
        }
        fragment.mAdapter.updateData(fragment.batchList)
        fragment.binding.fragmentBatchSaveDone.visibility = View.GONE

    }
}
