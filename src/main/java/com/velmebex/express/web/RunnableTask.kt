/*
 * A Runnable whose work is fixed by the constructor that built it. The SupportActivity constructor
 * tells the fragment that the location was set. The url-array constructor loads each url into the
 * fragment's current web view, in array order.
 */
package com.velmebex.express.web

import android.webkit.WebView
import me.yokeyword.fragmentation.SupportActivity

class RunnableTask private constructor(
    @JvmField val kind: Int,
    @JvmField val fragment: WebViewFragment,
    @JvmField val payload: Any,
) : Runnable {

    constructor(fragment: WebViewFragment, payload: SupportActivity) :
        this(KIND_LOCATION, fragment, payload)

    constructor(urlList: Array<String>, fragment: WebViewFragment) :
        this(KIND_LOAD_URL, fragment, urlList)

    override fun run() {
        when (kind) {
            KIND_LOCATION -> WebViewFragment.notifyLocationSet(fragment, payload as SupportActivity)
            else -> { // KIND_LOAD_URL
                val urls = payload as Array<String>
                // An empty array loads nothing and leaves the flag untouched.
                for ((i, url) in urls.withIndex()) {
                    val wv: WebView? = fragment.webView
                    wv?.loadUrl(url)
                    // The flag is set once, after the first url is requested, even when the web
                    // view is null. WebClient.onPageFinished reads it to clear history.
                    if (i == 0) {
                        fragment.clearHistoryOnFinish = true
                    }
                }
            }
        }
    }

    companion object {
        const val KIND_LOCATION = 0
        const val KIND_LOAD_URL = 1
    }
}
