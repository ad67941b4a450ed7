/*
 * Holds a pending phone-contacts permission request for an AddressSupplierFragment, plus the Uri
 * to read once the permission is granted.
 */
package com.velmebex.express.address

import android.net.Uri
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class AddressSupplierFragmentGetPhoneContactsPermissionRequest(
        target: AddressSupplierFragment,
        private val uri: Uri
) : GrantableRequest {

    /**
     * Held weakly so a pending request does not keep the fragment alive; each action does nothing
     * once the fragment is collected.
     */
    private val weakTarget: WeakReference<AddressSupplierFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Request code 0 identifies this request when the permission result comes back.
        target.requestPermissions(
                PERMISSION_GETPHONECONTACTS,
                0)
    }

    override fun cancel() {
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.getPhoneContacts(uri)
    }
}
