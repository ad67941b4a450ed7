package com.velmebex.common

/**
 * Any thrown error falls back to requesting the order location without coordinates.
 */
internal class ErrorFallbackHandler(private val fragment: DeliveryFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        fragment.getOrderLocation(null)
    }
}
