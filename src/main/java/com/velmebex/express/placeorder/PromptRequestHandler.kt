/*
 * Passes only successful prompt responses to PromptConfirmCallback; on failure or error nothing
 * here calls onGpsResult, so the flow does not advance.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class PromptRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        it.handleSingleSuccess(PromptConfirmCallback(fragment))
    }
}
