/*
 * Suspends until the page's onBackPress() result arrives through CoroutineValueCallback; only a
 * false result lets native handling run. Native handling checks WebView history first, then
 * preFragment, then the host activity.
 */
package com.velmebex.express.web

import kotlinx.coroutines.suspendCancellableCoroutine

// Gives the page the first chance to handle back; otherwise navigates the WebView or leaves the screen.
internal suspend fun WebViewFragment.awaitBackPress() {
    if (webView == null) {
        return
    }

    val handledByWeb = suspendCancellableCoroutine<Boolean> { continuation ->
        webView?.evaluateJavascript("javascript:onBackPress()", CoroutineValueCallback(continuation))
    }

    if (!handledByWeb) {
        if (webView?.canGoBack() == true) {
            when {
                // On two pages the page's returnStoredShow() runs instead of goBack; on the
                // signature page the activity finishes even though history exists.
                webView?.url?.contains("/examination-list") == true -> {
                    webView?.evaluateJavascript("javascript:returnStoredShow()", null)
                }

                webView?.url?.contains("/cvrecommend-detail") == true -> {
                    webView?.evaluateJavascript("javascript:returnStoredShow()", null)
                }

                webView?.url?.contains("/pdf-signature-loapoa") == true -> {
                    WebViewFragment.getHostActivity(this).finish()
                    return
                }

                else -> {
                    webView?.goBack()
                }
            }
        } else if (preFragment != null) {
            // pop and finish happen only when handleBackNavigation returns true.
            if (handleBackNavigation()) {
                pop()
            }
        } else if (handleBackNavigation()) {
            WebViewFragment.getHostActivity(this).finish()
        }
    }
}
