/*
 * Success callback that ignores its first two arguments and stores the promotion data on both the
 * fragment and its adapter, keeping the two in step.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.biz.speed.ServicePromotionData

class BatchPromotionSuccess(
    private val fragment: BatchFragment
): (Int, String?, ServicePromotionData) -> Unit {
  override fun invoke(
    p1: Int,
    p2: String?,
    servicePromotionData: ServicePromotionData
  ) {
    fragment.servicePromotion = servicePromotionData
    fragment.mAdapter.mServicePromotionData = servicePromotionData
  }
}
