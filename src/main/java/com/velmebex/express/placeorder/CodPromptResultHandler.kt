package com.velmebex.express.placeorder

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class CodPromptResultHandler(private val fragment: BasePlaceOrderFragment) : (SingleResult) -> Unit {

    override fun invoke(it: SingleResult) {
        // Passes the result and a new CodPromptHandler to AppUtils.handleSingleSuccess.
        AppUtils.handleSingleSuccess(it, CodPromptHandler(fragment))
    }
}
