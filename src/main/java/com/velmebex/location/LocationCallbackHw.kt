/*
 * Extends the Huawei location callback with the no-op failure and interruption hooks that
 * LocationServiceHw calls.
 */
package com.velmebex.location

open class LocationCallbackHw : com.huawei.hms.location.LocationCallback() {
        open fun onLocationFail() {}
        open fun onLocationInterrupted() {}
}
