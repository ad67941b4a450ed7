/*
 * Runs three photo and album actions on BaseEvaluateFragment only after their runtime permissions
 * are granted. Each WithPermissionCheck extension runs its action at once if the permissions are
 * already held, and otherwise asks the fragment to request them under its own request code. The
 * fragment must forward its permission results to onRequestPermissionsResult here. That function
 * maps the code back to the action, or on denial to the never-ask or denied callbacks.
 */
@file:JvmName("BaseEvaluateFragmentPermissionsDispatcher")

package com.velmebex.common.evaluate

import permissions.dispatcher.PermissionUtils
private val PERMISSION_CHOOSEALBUMOLD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * The three request codes must stay distinct, because onRequestPermissionsResult tells the flows
 * apart only by this value.
 */
private const val REQUEST_CHOOSEALBUMOLD = 3

private val PERMISSION_TAKEPHOTO = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_TAKEPHOTO = 4

private val PERMISSION_TAKEPHOTONEW = arrayOf("android.permission.CAMERA")

private const val REQUEST_TAKEPHOTONEW = 5

fun BaseEvaluateFragment.chooseAlbumOldWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEALBUMOLD)) {
    chooseAlbumOld()
  } else {
    requestPermissions(PERMISSION_CHOOSEALBUMOLD, REQUEST_CHOOSEALBUMOLD)
  }
}

/**
 * Request codes not listed in the when are ignored, so results from other requests of the fragment
 * pass through with no effect.
 */
fun BaseEvaluateFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_CHOOSEALBUMOLD -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        chooseAlbumOld()
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEALBUMOLD)) {
        onWriteStoragePermissionNeverAsk()
      }
    }
    // A denial for the camera plus storage flow has no branch, so it is dropped silently.
    REQUEST_TAKEPHOTO -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        takePhoto()
      }
    }
    REQUEST_TAKEPHOTONEW -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        takePhotoNew()
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_TAKEPHOTONEW)) {
        onCameraPermissionNeverAsk()
      } else {
        onCameraPermissionDenied()
      }
    }
  }
}

fun BaseEvaluateFragment.takePhotoNewWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TAKEPHOTONEW)) {
    takePhotoNew()
  } else {
    requestPermissions(PERMISSION_TAKEPHOTONEW, REQUEST_TAKEPHOTONEW)
  }
}

fun BaseEvaluateFragment.takePhotoWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TAKEPHOTO)) {
    takePhoto()
  } else {
    requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
  }
}
