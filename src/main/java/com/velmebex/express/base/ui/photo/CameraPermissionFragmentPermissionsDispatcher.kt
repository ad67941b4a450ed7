/*
 * Permission-checked entry points for CameraPermissionFragment's three actions. The camera and
 * take-photo actions need both camera and storage access, while album choice needs only storage.
 * Each action has its own request code, so onRequestPermissionsResult can rerun the right action
 * when permission is granted. A plain denial does nothing here. Only once the system will no
 * longer show a rationale is a never-ask callback fired: the camera one for both camera-based
 * actions and the storage one for the album.
 */
@file:JvmName("CameraPermissionFragmentPermissionsDispatcher")

package com.velmebex.express.base.ui.photo

import permissions.dispatcher.PermissionUtils

private val PERMISSION_ONCAMERA = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

private val PERMISSION_CHOOSEALBUM = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private val PERMISSION_TAKEPHOTO = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * These three codes are matched in onRequestPermissionsResult and must stay distinct from one
 * another.
 */
private const val REQUEST_ONCAMERA = 4

private const val REQUEST_CHOOSEALBUM = 3

private const val REQUEST_TAKEPHOTO = 5

fun CameraPermissionFragment.onCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONCAMERA)) {
        this.onCamera()
    } else {
        requestPermissions(PERMISSION_ONCAMERA, REQUEST_ONCAMERA)
    }
}

fun CameraPermissionFragment.chooseAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEALBUM)) {
        this.chooseAlbum()
    } else {
        requestPermissions(PERMISSION_CHOOSEALBUM, REQUEST_CHOOSEALBUM)
    }
}

fun CameraPermissionFragment.takePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TAKEPHOTO)) {
        this.takePhoto()
    } else {
        requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
    }
}

fun CameraPermissionFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_ONCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.onCamera()
            } else {

                // Note the negation: a denial that can still be explained falls through without
                // any callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_ONCAMERA
                    )
                ) {
                    this.onCameraPermissionNeverAsk()
                }
            }
        }
        REQUEST_CHOOSEALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.chooseAlbum()
            } else {

                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_CHOOSEALBUM
                    )
                ) {
                    this.onWriteStoragePermissionNeverAsk()
                }
            }
        }
        REQUEST_TAKEPHOTO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.takePhoto()
            } else {

                // Take-photo reuses the camera never-ask callback rather than having its own.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_TAKEPHOTO
                    )
                ) {
                    this.onCameraPermissionNeverAsk()
                }
            }
        }
        else -> {
        }
    }
}
