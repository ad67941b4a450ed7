/*
 * Performs one action on a WebViewFragment, chosen by kind, with value as the url or text. Kinds 1
 * to 6 all just load value into the web view if one exists. Kind 0 reports a QR scan result, 7
 * sets the title, and 8 opens value in a new FlashWebActivity. Any other kind rewinds the history
 * to its first entry, then loads value or reloads.
 */
package com.velmebex.express.web

import android.content.Intent
import android.text.TextUtils

// Actions run against the fragment's web view, selected by kind.
class WebActionTask(
    @JvmField val fragment: WebViewFragment,
    @JvmField val value: String?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // A null value is passed on as an empty string.
            KIND_QR_SCAN_SUCCESS -> StartCameraScanHandler.notifyCameraScanSuccess(
                fragment,
                value.orEmpty()
            )

            KIND_LOAD_URL, KIND_LOAD_URL_AFTER_CLEAR -> {
                fragment.webView?.loadUrl(value)
            }

            KIND_LOAD_URL_STEP -> {
                fragment.webView?.loadUrl(value)
            }

            KIND_LOAD_URL_CONFIRMED -> {
                fragment.webView?.loadUrl(value)
            }

            KIND_LOAD_METHOD, KIND_LOAD_METHOD_RESULT -> {
                fragment.webView?.loadUrl(value)
            }

            KIND_SET_TITLE_TEXT -> {
                fragment.titleView.text = value
            }

            KIND_OPEN_NEW_WEBVIEW -> {
                // The new activity receives the fragment's zoomEnabled as its override-in-new-page
                // flag. Request code 4083 marks its result when it returns to the fragment.
                val i = Intent(WebViewFragment.getHostActivity(fragment), FlashWebActivity::class.java)
                i.putExtra("web_param_overrideInNewPage", fragment.zoomEnabled)
                i.putExtra("web_param_url", value)
                fragment.startActivityForResult(i, 4083)
            }

            else -> {
                // Go back to the first page, then load the given url or reload.
                while (fragment.webView?.canGoBack() == true) {
                    // Steps back one entry at a time until canGoBack is false or the web view is
                    // gone.
                    fragment.webView?.goBack()
                }
                if (!TextUtils.isEmpty(value)) {
                    fragment.webView?.loadUrl(value)
                    // The next page finish clears history, so the loaded url is left as the only
                    // entry.
                    fragment.clearHistoryOnFinish = true
                } else {
                    // A null or empty value reloads the page reached after the rewind.
                    fragment.webView?.reload()
                }
            }
        }
    }

    companion object {
        const val KIND_QR_SCAN_SUCCESS = 0
        const val KIND_LOAD_URL = 1
        const val KIND_LOAD_URL_AFTER_CLEAR = 2
        const val KIND_LOAD_URL_STEP = 3
        const val KIND_LOAD_URL_CONFIRMED = 4
        const val KIND_LOAD_METHOD = 5
        const val KIND_LOAD_METHOD_RESULT = 6
        const val KIND_SET_TITLE_TEXT = 7
        const val KIND_OPEN_NEW_WEBVIEW = 8
    }
}
