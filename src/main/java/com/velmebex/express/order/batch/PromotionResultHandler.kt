/*
 * Passes a promotion lookup's result through AppUtils to PromotionHandler, which receives the
 * code, message and promotion data but does nothing with them.
 */
package com.velmebex.express.order.batch

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
import com.velmebex.express.biz.speed.ServicePromotionData

class PromotionResultHandler(private val fragment: BaseBatchPrintFragment) : (SingleResult<ServicePromotionData>) -> Unit {

    override fun invoke(it: SingleResult<ServicePromotionData>) {
        // Only success is handled; errors get no callback here.
        AppUtils.handleSingleSuccess(it, PromotionHandler(fragment))
    }
}
