/*
 * Adapts a network SingleResult of prompt lists by passing it through AppUtils.handleSingleSuccess
 * with a fresh CodPromptHandler.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.deliver.Prompt
import app.util3.AppUtils

class CodPromptResultHandler(private val fragment: BasePlaceOrderFragment) : (SingleResult<List<Prompt>>) -> Unit {

    override fun invoke(it: SingleResult<List<Prompt>>) {
        AppUtils.handleSingleSuccess(it, CodPromptHandler(fragment))
    }
}
