/*
 * Failure handler: clears the stored speed SLA info and ignores the failure code and message.
 */
package com.velmebex.express.order.print

internal class InitObserversSpeedSlaFailure(
    private val fragment: BasePrintOrderFragment,
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        fragment.printOrderData.SpeedSLAInfo = null
    }
}
