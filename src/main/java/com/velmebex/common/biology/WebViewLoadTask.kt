/*
 * Runnable that loads the stored URL into the WebView when run. Every kind value, listed or not,
 * ends in the same loadUrl call.
 */
package com.velmebex.common.biology

import android.webkit.WebView

class WebViewLoadTask(
    val webView: WebView,
    val url: String,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                webView.loadUrl(url)
            }

            1 -> {
                webView.loadUrl(url)
            }

            2 -> {
                webView.loadUrl(url)
            }

            else -> {
                webView.loadUrl(url)
            }
        }
    }
}
