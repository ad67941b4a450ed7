package com.velmebex.common

import com.velmebex.common.location.AddressGps

internal class AddressGpsResultHandler(private val fragment: DeliveryFragment) : (Int, String, AddressGps) -> Unit {
    override fun invoke(p1: Int, p2: String,p3: AddressGps) {
        // A result missing either coordinate is treated as no location at all.
        if (p3.lat == null || p3.lng == null){
            fragment.getOrderLocation(null)
        }else{
            fragment.getOrderLocation(p3)
        }
    }
}
