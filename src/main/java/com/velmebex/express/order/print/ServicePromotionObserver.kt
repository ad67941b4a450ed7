/*
 * Passes a service-promotion result to ServicePromotionSuccess, which stores the data on the
 * print-order fragment.
 */
package com.velmebex.express.order.print

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.biz.speed.ServicePromotionData
internal class ServicePromotionObserver(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<ServicePromotionData>, Unit> {
    override fun invoke(result: SingleResult<ServicePromotionData>) {
        // A fresh handler is created for each result.
        result.handleSingleSuccess(ServicePromotionSuccess(fragment))
    }

}
