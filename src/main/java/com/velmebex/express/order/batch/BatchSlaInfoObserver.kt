/*
 * Applies an SLA info result to the batch item that issued the request. The result carries that
 * item as its request tag, and the item is found by identity in the fragment's batch list. It is
 * then updated in place, and its row is redrawn.
 */
package com.velmebex.express.order.batch

import android.view.View
import android.widget.TextView
import com.velmebex.express.biz.speed.ItemSpeedSLAInfoAreaData
import com.velmebex.express.configuration.data.BatchCompData

class BatchSlaInfoObserver(
    private val fragment: BatchFragment
): (ItemSpeedSLAInfoAreaData) -> Unit {
  override fun invoke(itemSpeedSLAInfoAreaData: ItemSpeedSLAInfoAreaData) {
    val requestTag: Any? = itemSpeedSLAInfoAreaData.requestTag
    var batchCompData: BatchCompData? = null
    if (requestTag is BatchCompData) {
      batchCompData = requestTag
    } else {
      batchCompData = null
    }
    // Results whose tag is not a BatchCompData are ignored.
    if (batchCompData == null) return
    val mDatas = fragment.mAdapter.mDatas
    if (mDatas != null && !mDatas.isEmpty()) {
      // The request tag is the very item that issued the request, so match by identity
      val index: Int = fragment.batchList.indexOfFirst { it === batchCompData }
      // A tag that is no longer in the list is dropped without changing any item.
      if (index == -1) return
      batchCompData.speedSlaInfoData = itemSpeedSLAInfoAreaData.speedSLAInfoAreaData
      batchCompData.speedErrorMsg = itemSpeedSLAInfoAreaData.speedErrorMsg
      // The batch list index is used as the adapter position, so both lists must keep the same
      // order.
      fragment.mAdapter.notifyItemChanged(index)
      (fragment.binding.fragmentBatchSaveDone as TextView).setVisibility(View.GONE)
    }
  }
}
