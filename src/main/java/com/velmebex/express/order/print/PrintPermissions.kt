/*
 * Adds a fragment extension that prints a receipt only when coarse location is already granted;
 * otherwise it requests that permission with request code 6 and does not print.
 */
package com.velmebex.express.order.print

import android.Manifest
import androidx.lifecycle.lifecycleScope
import permissions.dispatcher.PermissionUtils
val coarseLocationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

val fineLocationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

fun BasePrintOrderFragment.prePrintReceiptWithPermissionCheck() {
    // printReceipt runs in a coroutine that is held until the fragment is at least CREATED.
    fun permissionCallback() = lifecycleScope.launchWhenCreated {
        printReceipt()
    }
    if (PermissionUtils.hasSelfPermissions(
            requireActivity(),
            *coarseLocationPermissions
        )
    ) {
        permissionCallback()
    } else {
        // 6 is the request code for the location permission
        requestPermissions(coarseLocationPermissions, 6)
    }
}
