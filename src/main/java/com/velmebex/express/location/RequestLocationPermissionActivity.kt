/*
 * Routes location-related activity results to the top fragment when it is a
 * RequestLocationFragment. The fragment then either continues the location request through
 * LocationPermissionHelper or is told which kind of permission was denied. If the top fragment has
 * another type the result is ignored, and super.onActivityResult still runs afterward for every
 * request code.
 */
package com.velmebex.express.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.base.UserBaseActivity
import com.velmebex.express.base.ui.location.RequestLocationFragment
import com.velmebex.express.base.ui.location.LocationPermissionHelper.requestLocationWithPermission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequestLocationPermissionActivity : UserBaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the device location settings check
            273 -> {
                // Result codes other than OK and CANCELED fall through with no action.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        (getTopFragment() as? RequestLocationFragment)?.let {
                            requestLocationWithPermission(it)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        (getTopFragment() as? RequestLocationFragment)?.apply {
                            onDeviceLocationPermissionDenied()
                        }
                    }
                }
            }
            // Result of the app location permission request
            274 -> {
                // This branch is decided by the current permission state, and resultCode is not
                // read. ExpressApplication.instance must be non-null, or the !! throws.
                val isPermissionAccess = ActivityCompat.checkSelfPermission(
                    ExpressApplication.instance!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                if (isPermissionAccess) {
                    (getTopFragment() as? RequestLocationFragment)?.apply {
                        requestLocationWithPermission(this)
                    }
                } else {
                    (getTopFragment() as? RequestLocationFragment)?.apply {
                        onAppLocationPermissionDenied()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
