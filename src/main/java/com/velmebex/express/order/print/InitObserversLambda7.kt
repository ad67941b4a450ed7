/*
 * Observes the prompt-list result and passes its success data, through handleSingleSuccess, to
 * InitObserversLambda7Inner for the same fragment; errors get no handler here.
 */
package com.velmebex.express.order.print

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.deliver.Prompt
internal class InitObserversLambda7(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<List<Prompt>>, Unit> {
    override fun invoke(result: SingleResult<List<Prompt>>) {
        result.handleSingleSuccess(InitObserversLambda7Inner(fragment))
    }

}
