/*
 * Puts BasePrintFragment.findBlueDevice behind the coarse and fine location permissions. The check
 * function runs the action directly when both permissions are held; otherwise it stores a pending
 * request and asks for them. onRequestPermissionsResult, which the fragment must call with its
 * results, replays the request when the permissions are granted. On refusal it calls one of two
 * fragment callbacks instead.
 */
@file:JvmName("BasePrintFragmentPermissionsDispatcher")

package com.velmebex.express.printer.ui.print

import android.Manifest
import android.graphics.Bitmap

import com.velmebex.express.printer.data.PrintSetting

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private var PENDING_FINDBLUEDEVICE: GrantableRequest? = null

private const val REQUEST_FINDBLUEDEVICE = 0

internal val PERMISSION_FINDBLUEDEVICE = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

fun BasePrintFragment.findBlueDeviceWithPermissionCheck(
    bitmap: Bitmap,
    printSetting: PrintSetting,
) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_FINDBLUEDEVICE)) {
        findBlueDevice(bitmap, printSetting)
    } else {
        PENDING_FINDBLUEDEVICE =
            BasePrintFragmentFindBlueDevicePermissionRequest(
                this, bitmap, printSetting
            )
        requestPermissions(
            PERMISSION_FINDBLUEDEVICE,
            REQUEST_FINDBLUEDEVICE
        )
    }
}

fun BasePrintFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_FINDBLUEDEVICE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_FINDBLUEDEVICE?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *PERMISSION_FINDBLUEDEVICE
                )
            ) {
                // After a refusal, if no rationale is to be shown, the user chose not to be asked
                // again, so the never-ask callback runs instead of the plain denial one.
                findBlueDeviceNeverAsk()
            } else {
                findBlueDeviceDenied()
            }
            PENDING_FINDBLUEDEVICE = null
        }
    }
}
