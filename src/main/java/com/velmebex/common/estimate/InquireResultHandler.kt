package com.velmebex.common.estimate

import model.SingleResult
import util.handleSingleSuccess

/**
 * Passes a successful inquiry payload on to DeliveryMethodResultHandler for method selection.
 */
class InquireResultHandler(private val fragment: StandardPriceFragment) :(SingleResult)->Unit{
    override fun invoke(it: SingleResult) {
        handleSingleSuccess(it,DeliveryMethodResultHandler(fragment))
    }
}
