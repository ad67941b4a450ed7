package com.velmebex.express.web

import com.velmebex.express.web.scan.WebScanCodeFragment

/**
 * Set by the bridge's fle_startCameraScan: once the page's fragment resumes after the scanner, the
 * scanner's result callback (which holds this page) is let go, and this hook runs only once.
 */
class OnResumeCallback(private val fragment: WebViewFragment, bridge: JavaScriptBridge) : (ScrollWebView) -> Unit {
    override fun invoke(webView: ScrollWebView) {
        WebScanCodeFragment.scanResultCallback = null
        fragment.onResumeCallback = null
    }
}
