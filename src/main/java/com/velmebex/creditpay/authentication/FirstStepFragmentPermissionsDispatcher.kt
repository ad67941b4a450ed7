/*
 * Guards FirstStepFragment's checkStorage and checkCamera behind their permissions: when a
 * permission is held, the check runs at once. Otherwise a request object carrying the view tag is
 * parked in a file-level slot and the system is asked. The fragment must forward its permission
 * result to onRequestPermissionsResult here, which grants the parked request or reports the denial
 * and then clears the slot. Each permission has one slot shared by all instances, so a second
 * request before the first result replaces the first one's view tag.
 */
@file:JvmName("FirstStepFragmentPermissionsDispatcher")

package com.velmebex.creditpay.authentication

import android.Manifest
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

// Kept until the permission result arrives, then granted or dropped
private var PENDING_CHECKSTORAGE: GrantableRequest? = null

internal const val REQUEST_CHECKSTORAGE = 7

private var PENDING_CHECKCAMERA: GrantableRequest? = null

internal const val REQUEST_CHECKCAMERA = 6

internal val PERMISSION_CHECKSTORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal val PERMISSION_CHECKCAMERA = arrayOf(Manifest.permission.CAMERA)

fun FirstStepFragment.checkStorageWithPermissionCheck(viewTag: Int) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHECKSTORAGE)) {
        checkStorage(viewTag)
    } else {
        // The request is parked before asking so the result handler can recover viewTag, which the
        // request code alone does not carry.
        PENDING_CHECKSTORAGE = FirstStepFragmentCheckStoragePermissionRequest(this, viewTag)
        requestPermissions(PERMISSION_CHECKSTORAGE, REQUEST_CHECKSTORAGE)
    }
}

fun FirstStepFragment.checkCameraWithPermissionCheck(viewTag: Int) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHECKCAMERA)) {
        checkCamera(viewTag)
    } else {
        PENDING_CHECKCAMERA = FirstStepFragmentCheckCameraPermissionRequest(this, viewTag)
        requestPermissions(PERMISSION_CHECKCAMERA, REQUEST_CHECKCAMERA)
    }
}

fun FirstStepFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKSTORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_CHECKSTORAGE?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGE)) {
                    onStoragePermissionNeverAsk()
                } else {
                    onStoragePermissionDenied()
                }
            }
            // The slot is cleared whatever the outcome, so a later result cannot grant a stale
            // request.
            PENDING_CHECKSTORAGE = null
        }
        REQUEST_CHECKCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_CHECKCAMERA?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKCAMERA)) {
                    onCameraPermissionNeverAsk()
                } else {
                    onCameraPermissionDenied()
                }
            }
            PENDING_CHECKCAMERA = null
        }
    }
}
