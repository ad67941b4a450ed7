/*
 * Extends the Google location callback with two overridable no-op hooks for failure and
 * interruption.
 */
package com.velmebex.location

open class LocationCallback : com.google.android.gms.location.LocationCallback() {
    open fun onLocationFail() {}
    open fun onLocationInterrupted() {}
}
