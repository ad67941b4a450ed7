package com.velmebex.express.web

import java.lang.ref.WeakReference

/**
 * A page request that waits for a runtime permission (wallet biopsy, saving an image, a phone call):
 * the bridge keeps it in [PermissionConstants] and WebViewFragment.onRequestPermissionsResult carries it
 * out on [owner] once the permission is granted.
 */
class PermissionRequestHolder(fragment: WebViewFragment, @JvmField val token: String, @JvmField val url: String = "") {
    @JvmField
    val owner = WeakReference(fragment)
}
