/*
 * Points a web view fragment at the service agreement page by setting its current URL.
 */
package com.velmebex.common

import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.WebViewFragment

internal object ServiceAgreementPage : (WebViewFragment) -> Unit {
    override fun invoke(p1: WebViewFragment) {
        p1.currentUrl = BaseURL.serviceAgreementUrl()
    }
}
