/*
 * Error handler: clears the stored speed SLA info whenever the request ends in an error.
 */
package com.velmebex.express.order.print

internal class InitObserversSpeedSlaError(
    private val fragment: BasePrintOrderFragment,
) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        fragment.printOrderData.SpeedSLAInfo = null
    }
}
