/*
 * Receives an address geocoding result and passes the coordinates to the delivery fragment's
 * order-location step, or null when either coordinate is missing.
 */
package com.velmebex.common

import com.velmebex.common.location.AddressGps

internal class AddressGpsResultHandler(private val fragment: DeliveryFragment) : (Int, String, AddressGps) -> Unit {
    override fun invoke(code: Int, message: String,gps: AddressGps) {
        if (gps.lat == null || gps.lng == null){
            fragment.getOrderLocation(null)
        }else{
            fragment.getOrderLocation(gps)
        }
    }
}
