package com.velmebex.express.placeorder

import handler.handleSingleSuccess
import result.SingleResult

internal class DstOrderRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        // Only success is handled; otherwise the prompt view keeps its current state.
        it.handleSingleSuccess(DstOrderPromptCallback(fragment))
    }
}
