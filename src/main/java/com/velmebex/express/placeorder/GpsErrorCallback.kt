package com.velmebex.express.placeorder

/**
 * On a failure result, ignores the code and message and continues without coordinates by calling
 * onGpsResult(null).
 */
internal class GpsErrorCallback(private val fragment: NewDeliveryFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) =
        fragment.run {
            onGpsResult(null)
        }
}
