@file:JvmName("IdCardFragmentPermissionChecks")

package com.velmebex.identity.certification

import android.Manifest
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

// The PermissionsDispatcher glue of IdCardFragment's @NeedsPermission methods (no annotation
// processor runs in this build): each *WithPermissionCheck runs its method at once when the
// permissions are held, else asks and replays it from onRequestPermissionsResult.

private const val REQUEST_TAKEPHOTO = 3

private val PERMISSION_TAKEPHOTO = arrayOf(Manifest.permission.CAMERA)

private const val REQUEST_REQUESTPERMISSION = 4

private val PERMISSION_REQUESTPERMISSION = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private const val REQUEST_PICKPHOTOFROMALBUM = 5

private val PERMISSION_PICKPHOTOFROMALBUM = PERMISSION_REQUESTPERMISSION

private var PENDING_TAKEPHOTO: GrantableRequest? = null

private var PENDING_REQUESTPERMISSION: GrantableRequest? = null

private var PENDING_PICKPHOTOFROMALBUM: GrantableRequest? = null

/**
 * Holds the fragment weakly until the answer comes; grant replays the call with its request code.
 */
private class IdCardFragmentPhotoRequest(
    target: IdCardFragment,
    private val type: Int,
    private val call: IdCardFragment.(Int) -> Unit
) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {}

    override fun cancel() {
        weakTarget.get()?.cameraDenied()
    }

    override fun grant() {
        weakTarget.get()?.call(type)
    }
}

fun IdCardFragment.takePhotoWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TAKEPHOTO)) {
        takePhoto(type)
    } else {
        PENDING_TAKEPHOTO = IdCardFragmentPhotoRequest(this, type) { takePhoto(it) }
        requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO)
    }
}

fun IdCardFragment.requestPermissionWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTPERMISSION)) {
        requestPermission(type)
    } else {
        PENDING_REQUESTPERMISSION = IdCardFragmentPhotoRequest(this, type) { requestPermission(it) }
        requestPermissions(PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION)
    }
}

fun IdCardFragment.pickPhotoFromAlbumWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_PICKPHOTOFROMALBUM)) {
        pickPhotoFromAlbum(type)
    } else {
        PENDING_PICKPHOTOFROMALBUM = IdCardFragmentPhotoRequest(this, type) { pickPhotoFromAlbum(it) }
        requestPermissions(PERMISSION_PICKPHOTOFROMALBUM, REQUEST_PICKPHOTOFROMALBUM)
    }
}

/**
 * A granted answer replays the pending call; a refusal with no rationale left to show counts as
 * never-ask-again. Unknown request codes are ignored.
 */
fun IdCardFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val permissions = when (requestCode) {
        REQUEST_TAKEPHOTO -> PERMISSION_TAKEPHOTO
        REQUEST_REQUESTPERMISSION -> PERMISSION_REQUESTPERMISSION
        REQUEST_PICKPHOTOFROMALBUM -> PERMISSION_PICKPHOTOFROMALBUM
        else -> return
    }
    val pending = when (requestCode) {
        REQUEST_TAKEPHOTO -> PENDING_TAKEPHOTO.also { PENDING_TAKEPHOTO = null }
        REQUEST_REQUESTPERMISSION -> PENDING_REQUESTPERMISSION.also { PENDING_REQUESTPERMISSION = null }
        else -> PENDING_PICKPHOTOFROMALBUM.also { PENDING_PICKPHOTOFROMALBUM = null }
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pending?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        cameraNeverAskAgain()
    } else {
        cameraDenied()
    }
}
