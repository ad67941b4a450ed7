/*
 * Success handler for the speed SLA request: it stores the result, which may be null, on the order
 * data and ignores the code and message.
 */
package com.velmebex.express.order.print

import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData

internal class InitObserversSpeedSla(
    private val fragment: BasePrintOrderFragment,
) : Function3<Int, String, SpeedSLAInfoAreaData?, Unit> {
    override fun invoke(code: Int, msg: String, result: SpeedSLAInfoAreaData?) {
        fragment.printOrderData.SpeedSLAInfo = result
    }
}
