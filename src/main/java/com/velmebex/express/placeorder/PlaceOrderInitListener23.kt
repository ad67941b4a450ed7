/*
 * Handles a rates result for the order screen: runs the setup step, then hands the result to
 * handleSingleSuccess and handleSingleFailure with its success and error handlers.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class PlaceOrderInitListener23(private val fragment: BasePlaceOrderFragment) :
        Function1<SingleResult<Rates>, Unit> {
    override fun invoke(result: SingleResult<Rates>) {
        PlaceOrderInitListener23Setup(fragment).invoke()
        handleSingleSuccess(result, PlaceOrderInitListener23RatesSuccess(fragment))
        handleSingleFailure(result, PlaceOrderInitListener23Error(fragment))
    }
}
