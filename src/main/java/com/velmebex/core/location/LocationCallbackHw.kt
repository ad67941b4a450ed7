/*
 * Huawei counterpart of LocationCallback, adding no-op failure and interruption hooks.
 */
package com.velmebex.core.location

open class LocationCallbackHw : com.huawei.hms.location.LocationCallback() {

    open fun onLocationFail() {
    }

    open fun onLocationInterrupted() {
    }
}
