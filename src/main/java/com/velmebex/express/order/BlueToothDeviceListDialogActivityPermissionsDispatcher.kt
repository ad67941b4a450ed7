/*
 * Runs the activity's location-dependent work only once fine location is granted. If the
 * permission is already held, the check-and-request entry calls locationPermission right away;
 * otherwise it asks for the permission with request code 7. The result handler then routes the
 * user's answer to the granted, denied or never-ask callback. That answer reaches the handler only
 * if the activity's own onRequestPermissionsResult passes it on.
 */
@file:JvmName("BlueToothDeviceListDialogActivityPermissionsDispatcher")

package com.velmebex.express.order

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOCATIONPERMISSION = 7

private val PERMISSION_LOCATIONPERMISSION = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun BlueToothDeviceListDialogActivity.locationPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_LOCATIONPERMISSION)) {
        locationPermission()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION)
    }
}

fun BlueToothDeviceListDialogActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Other request codes are ignored.
    when (requestCode) {
        REQUEST_LOCATIONPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                locationPermission()
            } else {

                // A denial with no rationale left to show is treated as "never ask again".
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOCATIONPERMISSION)) {
                    locationPermissionNeverAsk()
                } else {
                    locationPermissionDenied()
                }
            }
        }
    }
}
