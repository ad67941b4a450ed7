/*
 * Permission-checked entry points for RequestLocationFragment. Each wrapper runs its action at
 * once if the permission is already held, and otherwise asks for it with its own request code. The
 * fragment must pass its results to onRequestPermissionsResult, which picks the branch by that
 * code. Image downloads store a pending request so the URL survives the system dialog. Denial is
 * split into "denied", while a rationale can still be shown, and "never ask" after it cannot.
 */
@file:JvmName("RequestLocationFragmentPermissionsDispatcher")

package com.velmebex.express.base.ui.location

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val PERMISSION_REQUESTLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION")

private const val REQUEST_REQUESTLOCATION = 12

internal val PERMISSION_DOWNLOADIMAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_DOWNLOADIMAGE = 11

/**
 * One file-level slot is shared by all fragment instances, so a second download request made
 * before the first result arrives replaces the first URL.
 */
private var PENDING_DOWNLOADIMAGE: GrantableRequest? = null

fun RequestLocationFragment.requestLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTLOCATION)) {
        this.requestLocation()
    } else {
        requestPermissions(
            PERMISSION_REQUESTLOCATION,
            REQUEST_REQUESTLOCATION
        )
    }
}

fun RequestLocationFragment.downloadImageWithPermissionCheck(imageUrl: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_DOWNLOADIMAGE)) {
        this.downloadImage(imageUrl)
    } else {
        PENDING_DOWNLOADIMAGE = RequestLocationFragmentDownloadImagePermissionRequest(this, imageUrl)
        requestPermissions(
            PERMISSION_DOWNLOADIMAGE,
            REQUEST_DOWNLOADIMAGE
        )
    }
}

fun RequestLocationFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_REQUESTLOCATION -> {
            // Passes only when every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.requestLocation()
            } else {

                // A false rationale after denial means the user chose not to be asked again.
                if (PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_REQUESTLOCATION
                    )
                ) {
                    this.onLocationPermissionDenied()
                } else {
                    this.onLocationPermissionNeverAsk()
                }
            }
        }
        REQUEST_DOWNLOADIMAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOWNLOADIMAGE?.grant()
            } else {

                if (PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_DOWNLOADIMAGE
                    )
                ) {
                    this.onStoragePermissionDenied()
                } else {
                    this.onStoragePermissionNeverAsk()
                }
            }
            // Cleared after both grant and denial so a stale URL is never downloaded by a later
            // result.
            PENDING_DOWNLOADIMAGE = null
        }
        else -> {
        }
    }
}
