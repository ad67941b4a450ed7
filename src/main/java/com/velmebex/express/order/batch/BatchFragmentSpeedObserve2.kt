package com.velmebex.express.order.batch

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.biz.speed.ServicePromotionData
class BatchFragmentSpeedObserve2(
    private val fragment: BatchFragment
): (SingleResult<ServicePromotionData>) -> Unit {
  override fun invoke(singleResult: SingleResult<ServicePromotionData>) {
    // BatchFragmentSpeedObserve21 is passed as the handler for this result.
    handleSingleSuccess(singleResult, BatchFragmentSpeedObserve21(fragment))
  }
}
