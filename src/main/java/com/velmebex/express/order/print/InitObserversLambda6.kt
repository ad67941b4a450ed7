package com.velmebex.express.order.print

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class InitObserversLambda6(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<*>, Unit> {
    override fun invoke(result: SingleResult<*>) {
        result.handleSingleSuccess(InitObserversLambda6Inner(fragment))
    }

}
