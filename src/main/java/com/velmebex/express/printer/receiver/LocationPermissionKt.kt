/*
 * Holds the location-permission helpers for BasePrinterSearchActivity. requestLocationPermission
 * goes straight to checkLocationService when fine location is held; otherwise it asks for it with
 * code 1, which onRequestPermissionsResult handles. The two builders supply the buttons for the
 * activity's alerts.
 */
package com.velmebex.express.printer.receiver

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import permissions.dispatcher.PermissionUtils

/**
 * Used both for the request and for the rationale check in onRequestPermissionsResult.
 */
val PERMISSIONS: Array<String> = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun BasePrinterSearchActivity.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSIONS
        )
    ) {
        checkLocationService()
    } else {
        // Code 1 must match the check in onRequestPermissionsResult, or the answer is ignored.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 1)
    }
}

/** Location services off: confirming opens the system location settings, cancelling stays. */
fun openLocationSettings(activity: BasePrinterSearchActivity): AlertBuilder<DialogInterface>.() -> Unit = {
    positiveButton(R.string.confirm) { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
    negativeButton(R.string.cancel) {}
}

/** Location permission refused: confirming opens this app's settings page, cancelling stays. */
fun openAppPermissionSettings(activity: BasePrinterSearchActivity): AlertBuilder<DialogInterface>.() -> Unit = {
    positiveButton(R.string.confirm) {
        // The package URI opens this app's own details page rather than the general settings list.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
    negativeButton(R.string.cancel) {}
}
