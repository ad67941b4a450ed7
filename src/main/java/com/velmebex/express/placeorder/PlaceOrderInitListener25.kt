/*
 * Hands a service promotion result to handleSingleSuccess with a handler that stores the data on
 * the fragment; no failure handler is registered here.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.core.netx.SingleResult
class PlaceOrderInitListener25(private val fragment: BasePlaceOrderFragment) :
        Function1<SingleResult<ServicePromotionData>, Unit> {
    override fun invoke(result: SingleResult<ServicePromotionData>) {
        handleSingleSuccess(
                result,
                PlaceOrderInitListener25PromotionSuccess(fragment)
        )
    }
}
