// ktlint-disable filename
@file:JvmName("HomeFragmentPermissionsDispatcher")

package com.velmebex.common

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val PERMISSION_STARTBARCODESCAN = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
private const val REQUEST_STARTBARCODESCAN = 8

/**
 * Starts the scan at once when every permission in the array is already held; otherwise it asks
 * the fragment to request them, and the scan then starts from onRequestPermissionsResult.
 */
fun HomeFragment.startBarcodeScanWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTBARCODESCAN)) {
        startBarcodeScan()
    } else {
        requestPermissions(PERMISSION_STARTBARCODESCAN, REQUEST_STARTBARCODESCAN)
    }
}

/**
 * Denied results and other request codes are ignored, so the scan starts here only when every
 * requested permission was granted.
 */
fun HomeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTBARCODESCAN -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startBarcodeScan()
            }
        }
    }
}
