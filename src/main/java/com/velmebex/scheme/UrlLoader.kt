/*
 * A Runnable that loads the stored URL into the dispatcher's target, which must be a WebView or
 * the cast throws.
 */
package com.velmebex.scheme

import android.webkit.WebView
import jsbridge.ViewDispatcher

class UrlLoader(val host: ViewDispatcher, private val url: String, val kind: Int) : Runnable {

    override fun run() {
        val wv = host.target as WebView
        wv.loadUrl(url)
    }
}
