/*
 * Routes a SingleResult of prompts through AppUtils.handleSingleSuccess to a new
 * FillCallDstInfoHandler for the fragment's destination info message.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.deliver.Prompt
import app.util3.AppUtils

class FillCallDstInfoResultHandler(private val fragment: BasePlaceOrderFragment) :
    (SingleResult<List<Prompt>>) -> Unit {

    override fun invoke(it: SingleResult<List<Prompt>>) {
        AppUtils.handleSingleSuccess(it, FillCallDstInfoHandler(fragment))
    }
}
