/*
 * Drives location updates through Huawei's fused provider. startLocationUpdate first checks the
 * device's location settings against a high-accuracy request, and only then registers the caller's
 * LocationCallbackHw. stopLocationUpdate unregisters that same callback. Settings failures go to
 * the callback's hooks. RESOLUTION_REQUIRED calls onLocationInterrupted and opens a system dialog
 * whose answer returns with LOCATION_REQUEST_CHECK. SETTINGS_CHANGE_UNAVAILABLE calls
 * onLocationFail. The permission lint check is suppressed, so callers need location permission
 * before starting.
 */
package com.velmebex.core.location

import android.annotation.SuppressLint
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
import com.huawei.hms.location.LocationSettingsStatusCodes

@SuppressLint("MissingPermission")
class LocationServiceHw {

    private var mFusedLocationClient: FusedLocationProviderClient? =
        LocationServices.getFusedLocationProviderClient(ExpressApplication.instance())

    fun startLocationUpdate(activity: Activity, locationCallback: LocationCallbackHw) {
        // A finishing activity gets neither a settings check nor a request.
        if (activity.isFinishing) {
            return
        }
        // 创建一个位置请求
        val locationRequest = createLocationRequest()
        // 查看位置设置
        val locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        val settingsClient = LocationServices.getSettingsClient(activity)
        settingsClient.checkLocationSettings(locationSettingsRequest)
            // 设置正确, 请求回调
            .addOnSuccessListener {
                // Callbacks are delivered on the main thread.
                val locationCallResult = mFusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
                locationCallResult?.addOnSuccessListener {

                }?.addOnFailureListener {
                    // Only a failed registration is reported; fixes themselves arrive through the
                    // callback's onLocationResult.
                    locationCallback.onLocationFail()
                }
            }
            //设置失败处理中断事件
            .addOnFailureListener { e ->
                val statusCode = (e as ApiException).statusCode
                when (statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // Nothing is registered on this path. The activity receives the user's
                        // answer in onActivityResult with requestCode 273, and startLocationUpdate
                        // must run again to register.
                        locationCallback.onLocationInterrupted()
                        try {
                            val rae = e as ResolvableApiException
                            //Call startResolutionForResult to display a pop-up asking the user to enable related permission.
                            rae.startResolutionForResult(activity, LOCATION_REQUEST_CHECK)
                        } catch (ex: IntentSender.SendIntentException) {
                            //无法继续获取定位
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                         // The settings can't be changed from the app, so no dialog is offered.
                         locationCallback.onLocationFail()
                    }
                    else -> {
                        // Nothing to do.
                    }
                }
            }
    }

    fun stopLocationUpdate(locationCallback: LocationCallbackHw) {
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    private fun createLocationRequest(): LocationRequest {
        // Asks for a fix every 10 s and accepts them as often as every 5 s.
        return LocationRequest()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    companion object {
        /**
         * Request codes the activity sees in onActivityResult: 273 for the settings dialog, 274
         * for the app details page.
         */
        const val LOCATION_REQUEST_CHECK = 273
        const val LOCATION_OPEN_CHECK = 274
        /**
         * 手动启动Settings页面进入应用权限管理页面
         */
        fun startAppSettingPage(activity: Activity) {
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package URI with this app's name opens its own details page.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivityForResult(intent, LOCATION_OPEN_CHECK)
            } catch (e: ActivityNotFoundException) {
                // If no activity can show that screen, the error is only logged.
                e.printStackTrace()
            }
        }

    }
}
