package com.velmebex.express.order.batch

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class BatchFragmentSpeedObserve2(
    private val fragment: BatchFragment
): (SingleResult) -> Unit {
  override fun invoke(singleResult: SingleResult) {
    val singleResult1: SingleResult = singleResult
    // BatchFragmentSpeedObserve21 is passed as the handler for this result.
    handleSingleSuccess(singleResult1, BatchFragmentSpeedObserve21(fragment))
  }
}
