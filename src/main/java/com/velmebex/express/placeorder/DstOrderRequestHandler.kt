/*
 * Passes only the success branch of a prompt request to DstOrderPromptCallback; failure and error
 * results get no handler here.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class DstOrderRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult) -> Unit {
    override fun invoke(it: SingleResult) {
        it.handleSingleSuccess(DstOrderPromptCallback(fragment))
    }
}
