package com.velmebex.express.web

import java.lang.ref.WeakReference

/**
 * A page's call kept while its permission is asked (PermissionConstants): the fragment, held weakly, and
 * the call's arguments, so onRequestPermissionsResult can carry the call on once the permission is granted.
 */
class WebPermissionRequest(fragment: WebViewFragment, @JvmField val token: String, @JvmField val url: String = "") {
    @JvmField
    val owner: WeakReference<WebViewFragment> = WeakReference(fragment)
}
