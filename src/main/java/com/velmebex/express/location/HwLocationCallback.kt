/*
 * Takes a single location fix for LocationConfirmFragmentHw. Updates are removed on the first
 * result, and if that result holds a location, the first one is geocoded and the action button is
 * enabled. An empty or null result changes nothing.
 */
package com.velmebex.express.location

import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.huawei.hms.maps.model.LatLng

class HwLocationCallback(
    val hwFragment: LocationConfirmFragmentHw,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        super.onLocationResult(result)
        hwFragment.locationHelper.removeLocationUpdates(this)
        (result?.locations)?.takeIf { it.isNotEmpty() }?.let { locations ->
            hwFragment.binding.actionButton?.isEnabled = true
            hwFragment.geoLocation(LatLng(locations[0].latitude, locations[0].longitude))
        }
    }
}
