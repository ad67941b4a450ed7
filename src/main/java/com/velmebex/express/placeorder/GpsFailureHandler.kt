/*
 * On an error result, including a null throwable, continues the flow with onGpsResult(null).
 */
package com.velmebex.express.placeorder

internal class GpsFailureHandler(private val fragment: NewDeliveryFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = fragment.run {
        onGpsResult(null)
    }
}
