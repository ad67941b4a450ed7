/*
 * Holds the location permission arrays and a check for print fragments. When coarse location is
 * granted, the fragment goes straight to receipt printing; otherwise the permission is requested
 * with code 1.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.FragmentActivity
import permissions.dispatcher.PermissionUtils

abstract class LocationPermissions {
  companion object {
    @JvmField
    val coarseLocationPermissions: Array<String> = arrayOf("android.permission.ACCESS_COARSE_LOCATION")

    @JvmField
    val fineLocationPermissions: Array<String> = arrayOf("android.permission.ACCESS_FINE_LOCATION")

    @JvmStatic
    fun requestLocationPermission(fragment: BaseBatchPrintFragment) {
      val activity: FragmentActivity = fragment.requireActivity()
      val permissionArray: Array<String> = coarseLocationPermissions
      if (PermissionUtils.hasSelfPermissions(activity, *permissionArray)) {
        fragment.prePrintReceipt()
      } else {
        // The grant result arrives in the fragment's permission callback with request code 1.
        fragment.requestPermissions(permissionArray, 1)
      }
    }
  }
}
