/*
 * Observer for an untyped SingleResult that attaches only a success handler, an
 * InitObserversLambda2Inner bound to the same fragment; no error handler is set here.
 */
package com.velmebex.express.order.print

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class InitObserversLambda2(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<*>, Unit> {
    override fun invoke(result: SingleResult<*>) {
        result.handleSingleSuccess(InitObserversLambda2Inner(fragment))
    }

}
