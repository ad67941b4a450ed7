/*
 * Puts three fragment actions behind a runtime check for the camera and external storage
 * permissions. Each WithPermissionCheck call runs its action at once if every permission is held.
 * Otherwise it asks for the permissions under its own request code, and the two view-tag checks
 * also park a GrantableRequest in a file-level variable. The fragment must pass its permission
 * results to onRequestPermissionsResult. That method matches the code and, on a full grant, runs
 * the parked request or the action; otherwise it picks between the never-ask and the denied
 * callbacks.
 */
package com.velmebex.identity.certification

import android.Manifest
import android.content.Context

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 0, 1 and 2 must stay distinct, because onRequestPermissionsResult tells the three
 * flows apart by code alone.
 */
private const val REQUEST_NEXTCLICK = 2

private val PERMISSION_NEXTCLICK = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

fun IdCardFragment.nextClickWithPermissionCheck() {
    val permissionCheck = PermissionUtils.hasSelfPermissions(this.lifecycleActivity as Context?, *PERMISSION_NEXTCLICK)
    if (permissionCheck) {
        this.nextClick()
    } else {
        this.requestPermissions(PERMISSION_NEXTCLICK, REQUEST_NEXTCLICK)
    }

}

internal const val REQUEST_CHECKSTORAGE = 1

internal val PERMISSION_CHECKSTORAGE = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Each flow has one shared slot, so a second call made before the result arrives replaces the
 * first request, and only the latest view tag is granted.
 */
private var PENDING_CHECKSTORAGE: GrantableRequest? = null

fun IdCardFragment.checkStorageWithPermissionCheck(viewTag: Int) {
    val permissionCheck = PermissionUtils.hasSelfPermissions(this.lifecycleActivity as Context?, *PERMISSION_CHECKSTORAGE)
    if (permissionCheck) {
        this.checkStorage(viewTag)
    } else {
        PENDING_CHECKSTORAGE = IdCardFragmentCheckStoragePermissionRequest(this, viewTag)
        this.requestPermissions(PERMISSION_CHECKSTORAGE, REQUEST_CHECKSTORAGE)
    }

}

internal const val REQUEST_CHECKCAMERA = 0

internal val PERMISSION_CHECKCAMERA = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

private var PENDING_CHECKCAMERA: GrantableRequest? = null

fun IdCardFragment.checkCameraWithPermissionCheck(viewTag: Int) {
    val permissionCheck = PermissionUtils.hasSelfPermissions(this.lifecycleActivity as Context?, *PERMISSION_CHECKCAMERA)
    if (permissionCheck) {
        this.checkCamera(viewTag)
    } else {
        PENDING_CHECKCAMERA = IdCardFragmentCheckCameraPermissionRequest(this, viewTag)
        this.requestPermissions(PERMISSION_CHECKCAMERA, REQUEST_CHECKCAMERA)
    }

}

/**
 * On a full grant the parked request is run, and nothing happens if no request is parked. On a
 * denial, a false rationale check is treated as never ask again; a true one leads to the denied
 * callback.
 */
fun IdCardFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_CHECKSTORAGE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            PENDING_CHECKSTORAGE?.grant()
        } else {
            when {
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKSTORAGE) -> {
                    this.onCameraPermissionNeverAsk()
                }
                else -> {
                    this.onCameraPermissionDenied()
                }
            }
        }
        // The slot is cleared after every result, granted or not, so a later result with the same
        // code cannot replay an old request.
        PENDING_CHECKSTORAGE = null
    } else if (requestCode == REQUEST_CHECKCAMERA) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            PENDING_CHECKCAMERA?.grant()
        } else {
            when {
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKCAMERA) -> {
                    this.onCameraPermissionNeverAsk()
                }
                else -> {
                    this.onCameraPermissionDenied()
                }
            }
        }
        PENDING_CHECKCAMERA = null
    } else if (requestCode == REQUEST_NEXTCLICK) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            this.nextClick()
        } else {
            when {
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEXTCLICK) -> {
                    this.onCameraPermissionNeverAsk()
                }
                else -> {
                    this.onCameraPermissionDenied()
                }
            }
        }
    }
}
