/*
 * Writes upcountry data into the batch item at the position held by the upcountry view model's
 * indexed result, then redraws that row and hides the save-done label.
 */
package com.velmebex.express.order.batch

import android.view.View
import android.widget.TextView
import com.velmebex.common.upcountry.UpcountryData
import com.velmebex.express.configuration.data.BatchCompData

class BatchUpcountrySuccess(
    private val fragment: BatchFragment
): (Int, String?, UpcountryData) -> Unit {
  override fun invoke(
    p1: Int,
    p2: String?,
    upcountryData: UpcountryData
  ) {
    val index: Int? = fragment.upcountryViewModel.indexedResult.value as Int?
    if (index == null) return
    // A missing or out-of-range index drops the data instead of throwing.
    if (index >= fragment.batchList.size) return
    (fragment.batchList[index] as BatchCompData).upcountryData = upcountryData
    fragment.mAdapter.notifyItemChanged(index)
    (fragment.binding.fragmentBatchSaveDone as TextView).setVisibility(View.GONE)
  }
}
