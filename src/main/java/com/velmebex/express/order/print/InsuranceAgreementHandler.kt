package com.velmebex.express.order.print

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.AppUtilsKt

internal class InsuranceAgreementHandler(private val fragment: BasePrintOrderFragment) : Function0<Unit> {
    override fun invoke() {
        // The page opens only while the fragment still has an activity; otherwise the click is
        // ignored.
        val activity = BasePrintOrderFragment.getSupportActivity(fragment)
        if (null != activity) {
            AppUtilsKt.openWebUrl(activity, BaseURL.insuranceAgreementUrl())
        }
    }
}
