/*
 * Keeps a pending camera check for a FirstStepFragment together with its view tag. It holds the
 * fragment weakly, so every callback does nothing once the fragment is gone, and grant runs
 * checkCamera with the saved tag.
 */
package com.velmebex.creditpay.authentication

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class FirstStepFragmentCheckCameraPermissionRequest(
        target: FirstStepFragment,
        private val viewTag: Int
) : GrantableRequest {
    private val weakTarget = WeakReference<FirstStepFragment>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKCAMERA, REQUEST_CHECKCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.checkCamera(viewTag)
    }

}
