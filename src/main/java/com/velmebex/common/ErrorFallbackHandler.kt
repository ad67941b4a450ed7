/*
 * On any error, continues the order-location step without coordinates by passing null.
 */
package com.velmebex.common

internal class ErrorFallbackHandler(private val fragment: DeliveryFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.getOrderLocation(null)
    }
}
