/*
 * Routes the speed SLA result to three handlers bound to the same fragment. On success the
 * returned data is stored on the order, and on fail or error the stored value is cleared.
 */
package com.velmebex.express.order.print

import com.velmebex.core.netx.onError
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import com.velmebex.core.netx.SingleResult
internal class InitObserversResult(
    private val fragment: BasePrintOrderFragment,
) : Function1<SingleResult<SpeedSLAInfoAreaData?>, Unit> {
    override fun invoke(invoke: SingleResult<SpeedSLAInfoAreaData?>) {
        invoke.onSuccess(InitObserversSpeedSla(fragment))
        invoke.onFail(InitObserversSpeedSlaFailure(fragment))
        invoke.onError(InitObserversSpeedSlaError(fragment))
    }
}
