/*
 * Asks the bridge to reload when the fragment's WebView shows one of three inventory hash routes;
 * any exception is printed and swallowed.
 */
package com.velmebex.express.web

import android.webkit.WebView

/**
 * 页面重新加载检查器
 */
class ReloadPageChecker(
    private val fragment: WebViewFragment,
    private val handler: JavaScriptBridge
) : (WebView) -> Unit {
    override fun invoke(it: WebView) {
        try {
            // The URL comes from the fragment, not from the passed WebView; a null URL skips the
            // reload.
            val url = fragment.webView?.url
            if (url?.contains("#/inventoryList") == true ||
                url?.contains("#/manualInventory") == true ||
                url?.contains("#/inventoryTask") == true
            ) {
                handler.fle_reloadPage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
