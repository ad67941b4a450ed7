/*
 * Saves a bitmap to the album only when the write-external-storage permission is held. If it is
 * missing, saveAlbumWithPermissionCheck parks a pending request holding the bitmap in a file-level
 * slot and asks the system for the permission. The fragment must then pass the result to
 * onRequestPermissionsResult, which grants the parked request or reports never-ask or denial, then
 * empties the slot.
 */
@file:JvmName("RepaymentCodeFragmentPermissionsDispatcher")

package com.velmebex.creditpay.repayment

import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

// TODO: call onRequestPermissionsResult when using RepaymentCodeFragmentPermissionsDispatcher

internal const val REQUEST_SAVEALBUM = 10

internal val PERMISSION_SAVEALBUM = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * Only one request can be pending, so a second unanswered call replaces the first bitmap.
 */
private var PENDING_SAVEALBUM: GrantableRequest? = null

fun RepaymentCodeFragment.saveAlbumWithPermissionCheck(bitmap: Bitmap) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SAVEALBUM)) {
        saveAlbum(bitmap)
    } else {
        PENDING_SAVEALBUM = RepaymentCodeFragmentSaveAlbumPermissionRequest(this, bitmap)
        requestPermissions(PERMISSION_SAVEALBUM, REQUEST_SAVEALBUM)
    }
}

fun RepaymentCodeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SAVEALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_SAVEALBUM?.grant()
            } else {
                // After a denial, a false rationale flag is treated as "never ask again".
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_SAVEALBUM
                    )
                ) {
                    onWritePermissionNeverAsk()
                } else {
                    onWritePermissionDenied()
                }
            }
            // Cleared in every branch so a stale bitmap is never granted later.
            PENDING_SAVEALBUM = null
        }
    }
}
