/*
 * Follows the same pattern for the storage check: it holds the FirstStepFragment weakly along with
 * the view tag. It asks for storage again on proceed, reports denial on cancel, and on grant runs
 * checkStorage with the saved tag.
 */
package com.velmebex.creditpay.authentication

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class FirstStepFragmentCheckStoragePermissionRequest(
        target: FirstStepFragment,
        private val viewTag: Int
) : GrantableRequest {
    private val weakTarget = WeakReference<FirstStepFragment>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHECKSTORAGE, REQUEST_CHECKSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStoragePermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.checkStorage(viewTag)
    }

}
