/*
 * Handles a refreshed rates result: first dismisses the loading dialog, then hands the result to
 * handleSingleSuccess and handleSingleFailure with the category-matching success handler and the
 * resetting error handler.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
class PlaceOrderInitListener24(private val fragment: BasePlaceOrderFragment) :
        Function1<SingleResult<Rates>, Unit> {
    override fun invoke(result: SingleResult<Rates>) {
        PlaceOrderInitListener24Dismiss(fragment).invoke()
        handleSingleSuccess(result, PlaceOrderInitListener24RatesSuccess(fragment))
        handleSingleFailure(result, PlaceOrderInitListener24Error(fragment))
    }

}
