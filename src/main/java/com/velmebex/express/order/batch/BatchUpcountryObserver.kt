/*
 * Passes upcountry results to the shared success handler with BatchUpcountrySuccess, but only
 * while the adapter holds a non-empty data list.
 */
package com.velmebex.express.order.batch

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.common.upcountry.UpcountryData
class BatchUpcountryObserver(
    private val fragment: BatchFragment
): (SingleResult<UpcountryData>) -> Unit {
  override fun invoke(singleResult: SingleResult<UpcountryData>) {
    if (fragment.mAdapter.mDatas == null) return
    val mDatas = fragment.mAdapter.mDatas
    if (mDatas != null && mDatas.isEmpty()) return
    handleSingleSuccess(singleResult, BatchUpcountrySuccess(fragment))
  }
}
