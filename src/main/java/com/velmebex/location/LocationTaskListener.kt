/*
 * Adapts task outcomes to callbacks: on success the result is passed to target as a one-argument
 * function. On failure, kind 0 delegates to LocationServiceStartLocationUpdateTask1.handleFailure,
 * while any other kind treats target as an HMS callback, clears its fragment's selectedLatLng,
 * shows the failure string as a toast and stops updates.
 */
package com.velmebex.location

import ca.e
import ca.f
import com.velmebex.express.R
import com.velmebex.express.location.HwLocationCallback
import org.jetbrains.anko.support.v4.toast
import rc.b_2

class LocationTaskListener(
    val target: Any,
    val kind: Int,
) : f, e, b_2 {

    override fun onSuccess(o: Any?) {
        val callback = target as pi.b_2<Any?, Unit>
        callback.invoke(o)
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> LocationServiceStartLocationUpdateTask1.handleFailure(
                target as LocationCallback2, exception
            )
            else -> {
                val callback = target as HwLocationCallback
                val fragment = callback.hwFragment
                fragment.selectedLatLng = null
                val str = fragment.resources.getString(R.string.location_is_fail)
                fragment.toast(str)
                fragment.locationHelper.stopUpdates(callback)
            }
        }
    }
}
