/*
 * Permission-checked entry points for TakePhotoFragment. Both actions ask for camera and storage
 * access, with request codes 14 and 13. Results only rerun the action when everything is granted.
 * Any denial is dropped without a callback, whether or not a rationale could still be shown.
 */
@file:JvmName("TakePhotoFragmentPermissionsDispatcher")

package com.velmebex.express.base.ui.photo

import permissions.dispatcher.PermissionUtils

private val PERMISSION_TAKEPHOTO = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_TAKEPHOTO = 14

/**
 * Unlike CameraPermissionFragment, album choice here also requires the camera permission.
 */
private val PERMISSION_CHOOSEALBUM = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_CHOOSEALBUM = 13

fun TakePhotoFragment.takePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TAKEPHOTO)) {
        this.takePhoto()
    } else {
        requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
    }
}

fun TakePhotoFragment.chooseAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEALBUM)) {
        this.chooseAlbum()
    } else {
        requestPermissions(PERMISSION_CHOOSEALBUM, REQUEST_CHOOSEALBUM)
    }
}

fun TakePhotoFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_TAKEPHOTO -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.takePhoto()
            }
        }
        REQUEST_CHOOSEALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.chooseAlbum()
            }
        }
        else -> {
        }
    }
}
