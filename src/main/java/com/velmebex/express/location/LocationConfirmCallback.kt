/*
 * Handles a one-shot location request for LocationConfirmFragment, and each of the three callbacks
 * stops updates. A non-empty result enables the action button and geocodes the first location,
 * while failure or interruption clears userLocation.
 */
package com.velmebex.express.location

import com.velmebex.express.R
import com.velmebex.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.support.v4.toast

class LocationConfirmCallback(val fragment: LocationConfirmFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        fragment.locationHelper.stopLocationUpdate(this)
        result?.locations?.takeIf { it.isNotEmpty() }?.let {
            fragment.binding.actionButton?.isEnabled = true
            fragment.geoLocation(LatLng(it[0].latitude, it[0].longitude))
        }
    }

    override fun onLocationFail() {
        fragment.userLocation = null
        val string = fragment.resources.getString(R.string.location_is_fail)
        // Only the failure path tells the user; an interruption clears the location silently.
        fragment.toast(string)
        fragment.locationHelper.stopLocationUpdate(this)
    }

    override fun onLocationInterrupted() {
        fragment.userLocation = null
        fragment.locationHelper.stopLocationUpdate(this)
    }
}
