package com.velmebex.express.web

import android.net.Uri
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback

// Loads Firebase dynamic links into a web view and hands file-picker results to the fragment.
class DynamicLinkHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ActivityResultCallback<Any?>, ca.d_2<rb.b_2> {

    // ── ca.d_2: Firebase dynamic link ────────────────────────────────────────
    override fun c(pendingDynamicLinkData: ca.h_2<rb.b_2>) {
        val webView = target as WebView
        val linkData = pendingDynamicLinkData.f() ?: return
        val uri = linkData.a?.b?.let { Uri.parse(it) } ?: return

        webView.loadUrl(
            uri.toString(),
            emptyMap<String, String>() + Pair("Accept-Language", hg.f.b(w4.a_2.a()))
        )
    }

    // ── ActivityResultCallback: file-picker activity result ──────────────────
    override fun onActivityResult(result: Any?) {
        when (kind) {
            KIND_ACTIVITY_URI -> {
                val fragment = target as WebViewFragment
                val uri = result as Uri?
                if (uri != null) {
                    val cached = fragment.copyToCache(uri)
                    fragment.dispatchFileUris(if (cached != null) listOf(cached) else emptyList())
                } else {
                    fragment.clearFileCallback()
                    fragment.fileUploadWebChromeClient.uploadDialog?.cancel()
                }
            }
            else -> {
                val fragment = target as WebViewFragment
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                if (uris.isEmpty()) {
                    fragment.clearFileCallback()
                    fragment.fileUploadWebChromeClient.uploadDialog?.cancel()
                } else {
                    val cached = uris.mapNotNull { fragment.copyToCache(it) }
                    fragment.dispatchFileUris(cached)
                }
            }
        }
    }

    companion object {
        const val KIND_ACTIVITY_URI = 0
        const val KIND_DYNAMIC_LINK = 2
    }
}
