/*
 * Sets a web view fragment's current URL to the service agreement page, just as
 * ServiceAgreementPage does.
 */
package com.velmebex.common

import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.WebViewFragment

internal object ServiceAgreementPageB : (WebViewFragment) -> Unit {
    override fun invoke(p1: WebViewFragment) {
        p1.currentUrl = BaseURL.serviceAgreementUrl()
    }
}
