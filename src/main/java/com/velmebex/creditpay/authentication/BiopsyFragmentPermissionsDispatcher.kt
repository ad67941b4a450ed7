/*
 * Runs beginRecognition on a BiopsyFragment only when camera and external-storage write
 * permissions are both held, and asks for them otherwise. The fragment must pass its permission
 * result to onRequestPermissionsResult here, which runs the action once both are granted or
 * reports the denial.
 */
@file:JvmName("BiopsyFragmentPermissionsDispatcher")

package com.velmebex.creditpay.authentication

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_BEGINRECOGNITION = 2

private val PERMISSION_BEGINRECOGNITION = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun BiopsyFragment.beginRecognitionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_BEGINRECOGNITION)) {
        beginRecognition()
    } else {
        requestPermissions(PERMISSION_BEGINRECOGNITION, REQUEST_BEGINRECOGNITION)
    }
}

fun BiopsyFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_BEGINRECOGNITION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                beginRecognition()
            } else {
                // If the system will no longer show a rationale after a denial, the user chose not
                // to be asked again, so that case gets its own callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_BEGINRECOGNITION)) {
                    onCameraPermissionNeverAsk()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}
