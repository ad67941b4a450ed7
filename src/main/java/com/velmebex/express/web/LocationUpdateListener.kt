package com.velmebex.express.web

import android.location.Location
import android.location.LocationListener
import config.ConfigManager

/**
 * Receives the single location update that a page asks for (fle_location): the position is kept as the
 * device latitude/longitude that the web cookies carry (X-DEVICE-LAT/LNG), and the page is told it succeeded.
 */
class LocationUpdateListener(private val fragment: WebViewFragment, private val kind: Int) : LocationListener {
    override fun onLocationChanged(location: Location) {
        ConfigManager.put("order_lat", location.latitude.toString())
        ConfigManager.put("order_lng", location.longitude.toString())
        fragment.webView?.loadUrl("javascript:on_fle_location_result('success')")
    }
}
