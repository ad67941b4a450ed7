/*
 * Holds a storage-permission request for one image download while the system dialog is open. The
 * fragment is held weakly, so a waiting request does not keep it alive, and each callback does
 * nothing once it is gone. Grant downloads the saved URL, cancel reports denial, and proceed asks
 * again.
 */
package com.velmebex.express.base.ui.location

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class RequestLocationFragmentDownloadImagePermissionRequest(
    target: RequestLocationFragment,
    private val imageUrl: String
) : GrantableRequest {
    private val weakTarget: WeakReference<RequestLocationFragment> = WeakReference<RequestLocationFragment>(target)

    override fun proceed() {
        val target: RequestLocationFragment = weakTarget.get()
            ?: return
        // 11 is the dispatcher's download image request code
        target.requestPermissions(PERMISSION_DOWNLOADIMAGE, 11)
    }

    override fun cancel() {
        val target: RequestLocationFragment = weakTarget.get()
            ?: return
        target.onStoragePermissionDenied()
    }

    override fun grant() {
        val target: RequestLocationFragment = weakTarget.get()
            ?: return
        target.downloadImage(imageUrl)
    }
}
