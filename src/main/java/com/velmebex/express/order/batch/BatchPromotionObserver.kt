/*
 * Hands each promotion lookup result for the batch screen to handleSingleSuccess, with a
 * BatchPromotionSuccess that stores the promotion on the fragment and its adapter.
 */
package com.velmebex.express.order.batch

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.biz.speed.ServicePromotionData
class BatchPromotionObserver(
    private val fragment: BatchFragment
): (SingleResult<ServicePromotionData>) -> Unit {
  override fun invoke(singleResult: SingleResult<ServicePromotionData>) {
    // BatchPromotionSuccess is passed as the handler for this result.
    handleSingleSuccess(singleResult, BatchPromotionSuccess(fragment))
  }
}
