/*
 * Handles the fine location permission for BasePrinterSearchActivity, presumably before it
 * searches for printers. It runs locationPermission once the permission is held, and otherwise
 * calls the denied or never-ask handler. Call locationPermissionWithPermissionCheck first. The
 * activity must also pass its permission result to onRequestPermissionsResult here so that request
 * code 1 is matched.
 */
@file:JvmName("BasePrinterSearchActivityPermissionsDispatcher")

package com.velmebex.express.printer.receiver

import android.Manifest
import android.app.Activity
import android.content.Context

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

// 打印需要权限

private const val REQUEST_LOCATIONPERMISSION = 1

private val PERMISSION_LOCATIONPERMISSION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun BasePrinterSearchActivity.locationPermissionWithPermissionCheck() {
    // If the permission is already held, the search proceeds with no prompt.
    if (PermissionUtils.hasSelfPermissions(this as Context, *PERMISSION_LOCATIONPERMISSION)) {
        locationPermission()
    } else {
        ActivityCompat.requestPermissions(this as Activity, PERMISSION_LOCATIONPERMISSION, REQUEST_LOCATIONPERMISSION)
    }
}

fun BasePrinterSearchActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Results for any other request code are ignored.
        REQUEST_LOCATIONPERMISSION ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                locationPermission()
            } else {
                // After a denial, Android offers no rationale once the user has chosen not to be
                // asked again, so the never-ask handler runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this as Activity,
                        *PERMISSION_LOCATIONPERMISSION)
                ) {
                    locationPermissionNeverAsk()
                } else {
                    locationPermissionDenied()
                }
            }
    }
}
