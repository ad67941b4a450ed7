package com.velmebex.express.placeorder

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class FillCallDstInfoResultHandler(private val fragment: BasePlaceOrderFragment) :
    (SingleResult) -> Unit {

    override fun invoke(it: SingleResult) {
        // Passes the result and a new FillCallDstInfoHandler to AppUtils.handleSingleSuccess.
        AppUtils.handleSingleSuccess(it, FillCallDstInfoHandler(fragment))
    }
}
