package com.velmebex.express.placeorder

import apicall.handleSingleFailure
import apicall.handleSingleSuccess
import apiresult.SingleResult

/**
 * Runs setup, then passes the result to the success handler and then to the failure handler, in
 * that order.
 */
class PlaceOrderInitListener23(private val fragment: BasePlaceOrderFragment) :
        Function1<SingleResult, Unit> {
    override fun invoke(result: SingleResult) {
        PlaceOrderInitListener23Setup(fragment).invoke()
        handleSingleSuccess(result, PlaceOrderInitListener23RatesSuccess(fragment))
        handleSingleFailure(result, PlaceOrderInitListener23Error(fragment))
    }
}
