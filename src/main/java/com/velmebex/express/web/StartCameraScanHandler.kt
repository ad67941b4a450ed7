/*
 * Delivers a scanned barcode to the page by posting to the WebView and calling the page's
 * cameraScanSuccess function with the code escaped as a single-quoted JavaScript string.
 */
package com.velmebex.express.web

import android.webkit.WebView

/**
 * 启动摄像头扫描处理器
 */
class StartCameraScanHandler(
    private val fragment: WebViewFragment
) : (String) -> Unit {
    companion object {
        // 将扫描结果回传给页面
        fun notifyCameraScanSuccess(fragment: WebViewFragment, barCode: String) {
            // Backslashes are escaped first so that backslashes added by the later replacements
            // are not doubled; for example a'b becomes a\'b.
            val escaped = barCode
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
            fragment.webView?.evaluateJavascript(
                "javascript:cameraScanSuccess('$escaped')"
            ) { ignoreScanResult(it) }
        }

        // 忽略页面脚本的返回值
        private fun ignoreScanResult(result: String) {
        }
    }

    override fun invoke(result: String) {
        fragment.webView?.post { notifyCameraScanSuccess(fragment, result) }
    }
}
