/*
 * Resumes a deferred camera check for an IdCardFragment: proceed asks again for the permissions,
 * cancel reports a denial, and grant runs checkCamera with the saved view tag.
 */
package com.velmebex.identity.certification

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class IdCardFragmentCheckCameraPermissionRequest constructor(
        target: IdCardFragment,
        private val viewTag: Int
) : GrantableRequest {
    /**
     * The fragment is held weakly so a pending request does not keep it alive; each method returns
     * silently once it is gone.
     */
    private val weakTarget: WeakReference<IdCardFragment>

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKCAMERA, REQUEST_CHECKCAMERA)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.onCameraPermissionDenied()
    }

    override fun grant() {
        val target = this.weakTarget.get() ?: return
        target.checkCamera(this.viewTag)
    }

    init {
        this.weakTarget = WeakReference<IdCardFragment>(target)
    }
}
