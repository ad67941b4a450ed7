package com.velmebex.express.web

import android.text.TextUtils

/**
 * The web page's scroll listener (ScrollWebView calls onDone when the page is scrolled to its end):
 * the accept button turns on with its enabled label, as updateAcceptButton does for a page that fits.
 */
class AcceptOnScrollEnd(private val fragment: WebViewFragment) : WebCallback {
    override fun onDone() {
        if (TextUtils.isEmpty(fragment.acceptLabelEnabled)) {
            return
        }
        fragment.acceptView.text = fragment.acceptLabelEnabled
        fragment.acceptView.isEnabled = true
    }
}
