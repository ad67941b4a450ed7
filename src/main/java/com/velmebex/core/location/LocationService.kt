/*
 * Starts and stops fused location updates for a caller's LocationCallback. It first checks that
 * the app holds fine or coarse location permission, then checks the device's location settings
 * against a high-accuracy request, and subscribes only when that check succeeds. If the settings
 * check fails, it either launches the system resolution dialog or reports failure, depending on
 * the status code. The companion holds the request codes that callers match in onActivityResult.
 */
package com.velmebex.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.velmebex.core.app.ExpressApplication
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes

import java.util.concurrent.TimeUnit

class LocationService {
    /**
     * Built in init from ExpressApplication.instance(), so the application's onCreate must already
     * have run.
     */
    private val locationClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest
    private val settingsRequest: LocationSettingsRequest

    init {
        locationClient = LocationServices.getFusedLocationProviderClient(ExpressApplication.instance())
        locationRequest = createLocationRequest()
        // The settings request wraps its own request from createLocationRequest, which carries the
        // same values as locationRequest.
        settingsRequest = createSettingsRequest()
    }

    /**
     * The permission lint check is suppressed because the method returns early unless fine or
     * coarse permission is granted.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdate(activity: Activity, locationCallback: LocationCallback) {
        // A finishing activity, or one with neither permission, makes the method return without
        // calling either callback method.
        if (activity.isFinishing) {
            return
        }

        val finePermission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarsePermission =
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        if (!finePermission && !coarsePermission) {
            return
        }

        LocationServices
            .getSettingsClient(activity)
            .checkLocationSettings(settingsRequest)
            .addOnSuccessListener {
                callSuccess({
                    // A null looper delivers updates on the calling thread, which is the main
                    // thread where the success listener runs.
                    locationClient.requestLocationUpdates(
                        locationRequest, locationCallback,
                        null
                    )?.addOnFailureListener {
                        it as ApiException
                        // The caller learns of failure only through onLocationFail, not through
                        // the exception.
                        locationCallback.onLocationFail()
                    }
                }, it)
            }
            .addOnFailureListener(activity) {
                // Registered with the activity, so the Play Services task drops this listener once
                // the activity stops.
                handleSettingsFailure(locationCallback, activity, it)
            }

    }

    /**
     * Requests high accuracy, with updates about every 10 s and no faster than every 5 s.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            // Sets the desired interval for active location updates. This interval is
            // inexact. You may not receive updates at all if no location sources are available, or
            // you may receive them slower than requested. You may also receive updates faster than
            // requested if other applications are requesting location at a faster interval.
            interval = TimeUnit.SECONDS.toMillis(10)

            // Sets the fastest rate for active location updates. This interval is exact, and your
            // application will never receive updates faster than this value.
            fastestInterval = TimeUnit.SECONDS.toMillis(5)
            // Lets the provider batch location updates and deliver them up to one minute late.
            maxWaitTime = TimeUnit.MINUTES.toMillis(1)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun createSettingsRequest(): LocationSettingsRequest {
        return LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest()).build()
    }

    /**
     * Removes the subscription registered under the same callback object passed to
     * startLocationUpdate.
     */
    fun stopLocationUpdate(locationCallback: LocationCallback) {
        locationClient.removeLocationUpdates(locationCallback)
    }

    companion object LocationHelper {

        /**
         * These request codes come back in the activity's onActivityResult for the settings dialog
         * and the app settings page.
         */
        const val REQUEST_CHECK_SETTINGS = 0x111
        const val REQUEST_APP_SETTINGS = 0x112

        /**
         * Runs the given action with the settings response; the action here ignores the response.
         */
        private fun callSuccess(
            applyPermission: (LocationSettingsResponse) -> Unit,
            it: LocationSettingsResponse
        ) {
            applyPermission.invoke(it)
        }

        private fun handleSettingsFailure(
            locationCallback: LocationCallback,
            activity: Activity,
            it: Exception
        ) {
            // The cast assumes the settings client fails with an ApiException; status codes other
            // than the two handled cases are ignored without a callback.
            when ((it as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // The caller is told updates are interrupted before the dialog opens; the
                    // outcome arrives later in onActivityResult with REQUEST_CHECK_SETTINGS.
                    locationCallback.onLocationInterrupted()
                    try {
                        val resolvable = it as ResolvableApiException
                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(
                            activity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
                // When the settings cannot be changed, no dialog is shown and the caller gets
                // onLocationFail.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    locationCallback.onLocationFail()
                    // Location settings are not satisfied. However, we have no way to fix the
                    // settings so we won't show the dialog.
                }
                else -> {
                    // ignore
                }
            }
        }

        /**
         * Opens the system details page for this app, for example so the user can grant location
         * permission there; a missing settings activity only prints the stack trace.
         */
        fun startAppSettingPage(activity: Activity) {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, REQUEST_APP_SETTINGS)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()

            }
        }
    }
}
