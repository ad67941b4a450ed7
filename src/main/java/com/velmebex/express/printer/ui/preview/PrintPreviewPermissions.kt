/*
 * Declares the permission sets used by the preview screens. A fragment extension starts device
 * search and printing when both print permissions are held, and otherwise requests them under code
 * 11.
 */
package com.velmebex.express.printer.ui.preview

import android.content.Context
import permissions.dispatcher.PermissionUtils
val PRINT_PERMISSIONS = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

val LOCATION_PERMISSIONS = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

val SCAN_PERMISSIONS = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

fun PrintPreviewSeniorFragment.requestPrintPermissions() {
    val context: Context = requireActivity()
    // Only indices 0 and 1 are checked, so an entry added to PRINT_PERMISSIONS would not be tested
    // here.
    if (PermissionUtils.hasSelfPermissions(context, PRINT_PERMISSIONS[0], PRINT_PERMISSIONS[1])) {
        // printData!! throws if no preview data has been set.
        findBlueDeviceAndPrint(printData!!)
    } else {
        requestPermissions(
            PRINT_PERMISSIONS, 11
        )
    }
}
