/*
 * Pairs permission arrays and request codes with extension functions on CameraPermissionFragment.
 * Each function runs its photo or album action directly when every listed permission is already
 * granted. Otherwise it asks the fragment to request those permissions under a distinct request
 * code, so the results can be told apart.
 */
package com.velmebex.express.base.ui.photo

import permissions.dispatcher.PermissionUtils
const val attachmentPermissionRequestCode = 4
const val cameraPermissionRequestCode =7

val storagePermission: Array<String> = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
val takePhotoPermission = arrayOf(android.Manifest.permission.CAMERA)
val cameraPermission = arrayOf(android.Manifest.permission.CAMERA)

fun CameraPermissionFragment.takePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *cameraPermission)) takePhoto()
    else requestPermissions(cameraPermission, cameraPermissionRequestCode)
}

/**
 * The older capture path needs both camera and storage write permissions, so takePhotoOld runs
 * directly only when both are held.
 */
val takePhotoOldPermissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
const val takePhotoOldRequestCode = 8
fun CameraPermissionFragment.takePhotoOldWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *takePhotoOldPermissions)) takePhotoOld()
    else requestPermissions(takePhotoOldPermissions, takePhotoOldRequestCode)
}
fun CameraPermissionFragment.chooseAlbumOldWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *storagePermission)) chooseAlbumOld()
    else requestPermissions(storagePermission, attachmentPermissionRequestCode)
}
