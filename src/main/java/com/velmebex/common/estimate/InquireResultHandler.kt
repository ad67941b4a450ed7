package com.velmebex.common.estimate

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleSuccess
/**
 * Passes a successful inquiry payload on to DeliveryMethodResultHandler for method selection.
 */
class InquireResultHandler(private val fragment: StandardPriceFragment) :(SingleResult)->Unit{
    override fun invoke(it: SingleResult) {
        handleSingleSuccess(it,DeliveryMethodResultHandler(fragment))
    }
}
