package com.velmebex.express.placeorder

import handler.handleSingleSuccess
import result.SingleResult

internal class PromptRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        it.handleSingleSuccess(PromptConfirmCallback(fragment))
    }
}
