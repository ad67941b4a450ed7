/*
 * Abstract RequestLocationFragment subtype whose subclasses must supply refresh,
 * permission-request, granted and denied location handlers.
 */
package app.fragment

import com.velmebex.express.base.ui.location.RequestLocationFragment

abstract class LocationFragmentBase : RequestLocationFragment() {
    abstract fun refreshLocation()
    abstract fun requestLocationPermission()
    abstract fun onLocationGranted()
    abstract fun onLocationDenied()
}
