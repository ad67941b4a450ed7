/*
 * Holds a pending album save between the permission request and its result. It keeps the fragment
 * weakly so the fragment can still be collected. Each action returns silently if the fragment is
 * gone; grant saves the stored bitmap.
 */
package com.velmebex.creditpay.repayment

import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class RepaymentCodeFragmentSaveAlbumPermissionRequest(
    target: RepaymentCodeFragment,
    private val bitmap: Bitmap
) : GrantableRequest {
    private val weakTarget: WeakReference<RepaymentCodeFragment> = WeakReference(target)

    override fun
            proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SAVEALBUM, REQUEST_SAVEALBUM)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onWritePermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.saveAlbum(bitmap)
    }
}
