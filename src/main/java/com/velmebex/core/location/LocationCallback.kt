/*
 * Extends Google's location callback with two no-op hooks for failure and interruption.
 */
package com.velmebex.core.location

open class LocationCallback : com.google.android.gms.location.LocationCallback() {

    open fun onLocationFail() {
    }

    open fun onLocationInterrupted() {
    }

}
