/*
 * Points a WebViewFragment at the service agreement page by setting its currentUrl from
 * BaseURL.serviceAgreementUrl().
 */
package com.velmebex.common.call

import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.WebViewFragment
import kotlin.jvm.functions.Function1

private object OpenServiceAgreement : Function1<WebViewFragment, Unit> {
    override fun invoke(it: WebViewFragment) {
        it.currentUrl = BaseURL.serviceAgreementUrl()
    }
}
