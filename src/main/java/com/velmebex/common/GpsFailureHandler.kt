/*
 * When the GPS lookup fails, continues the order-location step with null coordinates.
 */
package com.velmebex.common

internal class GpsFailureHandler(private val fragment: DeliveryFragment) : (Int, String) -> Unit{
    override fun invoke(code: Int, message: String) {
        fragment.getOrderLocation(null)
    }
}
