/*
 * Streams periodic high-accuracy location fixes from the fused provider to a callback that the
 * caller supplies for an activity. Starting checks that the activity is alive and holds a location
 * permission, then asks the settings client whether device settings meet the request, and only
 * then registers updates. When the user must change a setting, the callback is told updates are
 * interrupted and a system dialog opens, whose outcome arrives in the activity under
 * REQUEST_CHECK_SETTINGS. The same callback instance must be passed to stop updates.
 */
package com.velmebex.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.velmebex.core.app.ExpressApplication
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.TimeUnit

/**
 * 获取定位数据工具
 * ```
 * 用法:
 * val locationService = LocationService()
 * locationService.startLocationUpdate(this, mLocationCallback)
 *
 * 注意.
 * 需要在activity的生命周期里stop掉
 * override fun onDestroy() {
        locationService.stopLocationUpdate(mLocationCallback)
       }
 *
 *```
 */
class LocationService {
    /**
     * Bound to the application context rather than an activity, so the client can outlive the
     * activity passed to start.
     */
    private val fusedClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(ExpressApplication.instance())
    private val locationRequest: LocationRequest = createLocationRequest()
    /**
     * Built from a separate but identically configured request, so the checked settings match what
     * is later requested.
     */
    private val settingsRequest: LocationSettingsRequest = createSettingsRequest()

    private fun createLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest()
        locationRequest.interval = TimeUnit.SECONDS.toMillis(10)
        locationRequest.fastestInterval = TimeUnit.SECONDS.toMillis(5)
        // Fixes are wanted every 10 s, accepted as often as every 5 s, and may be batched up to 60
        // s late, so one delivery can carry about six fixes.
        locationRequest.maxWaitTime = TimeUnit.MINUTES.toMillis(1)
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return locationRequest
    }

    private fun createSettingsRequest(): LocationSettingsRequest {
        return LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest())
            .build()
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdate(activity: Activity, locationCallback: LocationCallback) {
        if (activity.isFinishing) {
            return
        }
        // Either fine or coarse permission is enough to proceed; with neither, the call returns
        // without notifying the callback.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return
        }
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(settingsRequest)
            .addOnSuccessListener(OnSuccessListener {
                // Registration happens only inside the success listener, so nothing is requested
                // while device settings fail the check.
                fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
                    ?.addOnFailureListener { e ->
                        e as ApiException
                        locationCallback.onLocationFail()
                    }
            })
            .addOnFailureListener(activity, OnFailureListener { e ->
                val statusCode = (e as ApiException).statusCode
                // Status codes other than these two reach neither callback method.
                when (statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        locationCallback.onLocationInterrupted()
                        // Location settings are not satisfied, but this can be fixed
                        try {
                            val rae = e as ResolvableApiException
                            // The user's answer arrives in the activity's onActivityResult with
                            // REQUEST_CHECK_SETTINGS as the request code.
                            rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                        } catch (sie: IntentSender.SendIntentException) {
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        locationCallback.onLocationFail()
                    }
                }
            })
    }

    fun stopLocationUpdate(locationCallback: LocationCallback) {
        // Removes only the updates that were registered with this exact callback instance.
        fusedClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        const val REQUEST_CHECK_SETTINGS = 0x111
        const val REQUEST_APP_SETTINGS = 0x112

        /**
         * Opens this app's details screen in system settings through a package URI, and the result
         * returns under REQUEST_APP_SETTINGS. If no activity handles the intent, the error is only
         * printed.
         */
        fun startAppSettingPage(activity: Activity) {
            try {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, REQUEST_APP_SETTINGS)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
