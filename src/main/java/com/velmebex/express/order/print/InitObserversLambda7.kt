package com.velmebex.express.order.print

import extensions.handleSingleSuccess
import result.SingleResult

internal class InitObserversLambda7(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<*>, Unit> {
    override fun invoke(result: SingleResult<*>) {
        result.handleSingleSuccess(InitObserversLambda7Inner(fragment))
    }

}
