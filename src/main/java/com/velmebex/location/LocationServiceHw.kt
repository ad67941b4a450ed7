/*
 * Requests high-accuracy location updates from Huawei HMS and delivers them on the main thread to
 * a caller-supplied LocationCallbackHw. The device's location settings are checked first, and
 * updates are requested only when that check succeeds. A failed check either fires
 * onLocationInterrupted and starts a resolution dialog, or fires onLocationFail. Stopping requires
 * the same callback instance that was passed when starting. The request codes in the companion let
 * the activity tell the settings-resolution and app-settings results apart in onActivityResult.
 */
package com.velmebex.location

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.velmebex.core.app.ExpressApplication
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest

class LocationServiceHw {
    /**
     * The client is created once at construction from the application context; every later use
     * goes through ?. because the field is nullable.
     */
    private val mFusedLocationClient: FusedLocationProviderClient?

    init {
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(ExpressApplication.instance())
    }

    /**
     * A finishing activity gets no request at all and no callback fires.
     */
    fun startLocationUpdate(activity: Activity, locationCallback: LocationCallbackHw) {
        if(activity.isFinishing){
            return
        }
        val mLocationRequest = createLocationRequest()

        // 检查设备设置
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val locationSettingsRequest = builder.build()

        val mSettingsClient = LocationServices.getSettingsClient(activity)
        // The settings check runs asynchronously, and location updates are requested only from its
        // success listener.
        mSettingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                //start location update
                val locationTask = mFusedLocationClient?.requestLocationUpdates(
                    mLocationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
                // The success listener is empty because location fixes arrive through
                // locationCallback itself; only a failure to register is reported, as
                // onLocationFail.
                locationTask?.addOnSuccessListener {
                }?.addOnFailureListener {
                    locationCallback.onLocationFail()
                }

            }
            .addOnFailureListener { e ->
                when ((e as ApiException).statusCode) {
                    // settings can be fixed by the user: ask for it
                    6 -> {
                        // onLocationInterrupted fires before the dialog starts, and the user's
                        // choice returns in the activity's onActivityResult under
                        // LOCATION_REQUEST_CHECK. A SendIntentException is swallowed, so after it
                        // no further callback fires.
                        locationCallback.onLocationInterrupted()
                        try {
                            (e as ResolvableApiException).startResolutionForResult(
                                activity,
                                LOCATION_REQUEST_CHECK
                            )
                        } catch (e1: IntentSender.SendIntentException) {
                        }
                    }
                    // Status 8502 is reported as onLocationFail; any other status code hits the
                    // empty else branch, so the caller hears nothing.
                    8502 -> {
                        locationCallback.onLocationFail()
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * HMS matches the callback instance when removing, so it has to be the object given to
     * startLocationUpdate.
     */
    fun stopLocationUpdate(locationCallback: LocationCallbackHw) {
        // remove location
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            // Updates are asked for every 10 seconds, accepted no more often than every 5 seconds,
            // at high-accuracy priority.
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    companion object {
        const val LOCATION_REQUEST_CHECK = 0x111
        const val LOCATION_OPEN_CHECK = 0x112

        /**
         * Opens this app's system details page and returns under LOCATION_OPEN_CHECK. If no
         * activity handles the intent, the stack trace is printed and nothing else happens.
         */
        fun startAppSettingPage(activity: Activity) {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, LOCATION_OPEN_CHECK)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }
    }
}
