/*
 * Unregisters a location callback from an optional HMS fused location client, doing nothing while
 * no client is set.
 */
package com.velmebex.location

import com.velmebex.express.location.HwLocationCallback
import com.huawei.hms.location.FusedLocationProviderClient

class HmsLocationRemover {
    var client: FusedLocationProviderClient? = null

    fun stopUpdates(locationCallback: HwLocationCallback) {
        client?.removeLocationUpdates(locationCallback)
    }
}
