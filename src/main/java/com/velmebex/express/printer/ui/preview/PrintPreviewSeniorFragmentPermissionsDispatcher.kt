/*
 * Puts two PrintPreviewSeniorFragment actions behind runtime permissions. Each WithPermissionCheck
 * function runs its action at once if the activity already holds the permissions; otherwise it
 * asks for them under a request code that onRequestPermissionsResult later matches. The print
 * action first stores its argument in a file-level pending request so it can be replayed. The
 * fragment must pass its permission results to onRequestPermissionsResult, or neither action
 * resumes.
 */
@file:JvmName("PrintPreviewSeniorFragmentPermissionsDispatcher")

package com.velmebex.express.printer.ui.preview

import android.Manifest

import com.velmebex.express.printer.data.PrintSetting

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * This is file-level, so every fragment instance shares it, and a second check made before the
 * result arrives replaces the first.
 */
private var PENDING_FINDBLUEDEVICEANDPRINT: GrantableRequest? = null

private const val REQUEST_FINDBLUEDEVICEANDPRINT = 8

private const val REQUEST_STARTSEARCHPRINTER = 9

internal val PERMISSION_FINDBLUEDEVICEANDPRINT = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private val PERMISSION_STARTSEARCHPRINTER = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION
)

fun PrintPreviewSeniorFragment.startSearchPrinterWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTSEARCHPRINTER)) {
        startSearchPrinter()
    } else {
        requestPermissions(
            PERMISSION_STARTSEARCHPRINTER,
            REQUEST_STARTSEARCHPRINTER
        )
    }
}

fun PrintPreviewSeniorFragment.findBlueDeviceAndPrintWithPermissionCheck(printSetting: PrintSetting) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_FINDBLUEDEVICEANDPRINT)) {
        findBlueDeviceAndPrint(printSetting)
    } else {
        // It is stored before asking, so the result handler can replay the call with this same
        // printSetting.
        PENDING_FINDBLUEDEVICEANDPRINT =
            PrintPreviewSeniorFragmentFindBlueDeviceAndPrintPermissionRequest(
                this, printSetting
            )
        requestPermissions(
            PERMISSION_FINDBLUEDEVICEANDPRINT,
            REQUEST_FINDBLUEDEVICEANDPRINT
        )
    }
}

fun PrintPreviewSeniorFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_FINDBLUEDEVICEANDPRINT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_FINDBLUEDEVICEANDPRINT?.grant()
            }
            // It is cleared whether the permissions were granted or denied, so a later result
            // cannot replay an old request.
            PENDING_FINDBLUEDEVICEANDPRINT = null
        }
        REQUEST_STARTSEARCHPRINTER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startSearchPrinter()
            }
        }
        else -> {
        }
    }
}
