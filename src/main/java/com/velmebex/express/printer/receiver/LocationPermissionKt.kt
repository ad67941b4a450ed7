package com.velmebex.express.printer.receiver

import em.a_2

val PERMISSIONS: Array<String> = arrayOf("android.permission.ACCESS_FINE_LOCATION")

/**
 * If the permission is already held, go straight to the location service check.
 */
fun BasePrinterSearchActivity.requestLocationPermission() {
    if (a_2.a(
            this,
            *PERMISSIONS
        )
    ) {
        checkLocationService()
    } else {
        // Request code 1 is matched in onRequestPermissionsResult.
        s.f.f(this, PERMISSIONS, 1)
    }
}
