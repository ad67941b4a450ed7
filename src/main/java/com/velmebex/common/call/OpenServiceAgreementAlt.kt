/*
 * Behaves like OpenServiceAgreement: sets a WebViewFragment's currentUrl to the URL from
 * BaseURL.serviceAgreementUrl().
 */
package com.velmebex.common.call

import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.WebViewFragment
import kotlin.jvm.functions.Function1

private object OpenServiceAgreementAlt : Function1<WebViewFragment, Unit> {
    override fun invoke(it: WebViewFragment) {
        it.currentUrl = BaseURL.serviceAgreementUrl()
    }
}
