/*
 * Has two roles, set by the target type and kind. As a task completion listener it takes a WebView
 * and loads a resolved dynamic link with an Accept-Language header built from the app locale. As
 * an activity-result callback it takes a WebViewFragment, copies picked files to the cache and
 * hands them to the fragment. An empty or cancelled pick clears the fragment's pending file
 * callback and dismisses the chooser dialog instead. KIND_ACTIVITY_URI expects a single nullable
 * Uri, and every other kind expects a List<Uri>.
 */
package com.velmebex.express.web

import android.net.Uri
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import app.locale.LocaleHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import language.ApiLanguageProvider

// Loads Firebase dynamic links into a web view and hands file-picker results to the fragment.
class DynamicLinkHandler<T>(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ActivityResultCallback<T>, OnCompleteListener<PendingDynamicLinkData> {

    // ── OnCompleteListener: Firebase dynamic link ────────────────────────────────────────
    override fun onComplete(pendingDynamicLinkData: Task<PendingDynamicLinkData>) {
        // The cast runs before the success check, so the target must be a WebView even when the
        // task failed.
        val webView = target as WebView
        // A failed task, a missing result and a link-less result all return quietly and leave the
        // current page as it is.
        if (!pendingDynamicLinkData.isSuccessful) return
        val linkData = pendingDynamicLinkData.result ?: return
        val uri = linkData.link ?: return

        webView.loadUrl(
            uri.toString(),
            emptyMap<String, String>() + Pair("Accept-Language", ApiLanguageProvider.toApiLanguage(LocaleHelper.getAppLocale()))
        )
    }

    // ── ActivityResultCallback: file-picker activity result ──────────────────
    override fun onActivityResult(result: T) {
        when (kind) {
            KIND_ACTIVITY_URI -> {
                val fragment = target as WebViewFragment
                val uri = result as Uri?
                if (uri != null) {
                    val cached = fragment.copyToCache(uri)
                    // If the copy fails, the page still gets an answer in the form of an empty
                    // list.
                    fragment.dispatchFileUris(if (cached != null) listOf(cached) else emptyList())
                } else {
                    fragment.clearFileCallback()
                    fragment.fileUploadWebChromeClient.chooserDialog?.dismiss()
                }
            }
            else -> {
                val fragment = target as WebViewFragment
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                // An empty list is handled the same way as a null single result.
                if (uris.isEmpty()) {
                    fragment.clearFileCallback()
                    fragment.fileUploadWebChromeClient.chooserDialog?.dismiss()
                } else {
                    // Uris that fail to copy are dropped, so three picks with one failure dispatch
                    // two.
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
