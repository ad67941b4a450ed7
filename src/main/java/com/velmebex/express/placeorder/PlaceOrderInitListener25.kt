package com.velmebex.express.placeorder

import apicall.handleSingleSuccess
import apiresult.SingleResult

/**
 * No failure handler is registered for the promotion request.
 */
class PlaceOrderInitListener25(private val fragment: BasePlaceOrderFragment) :
        Function1<SingleResult, Unit> {
    override fun invoke(result: SingleResult) {
        handleSingleSuccess(
                result,
                PlaceOrderInitListener25PromotionSuccess(fragment)
        )
    }
}
