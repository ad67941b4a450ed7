/*
 * Opens the insurance agreement URL through openWebUrl on the fragment's support activity, and
 * does nothing when getSupportActivity returns null.
 */
package com.velmebex.express.order.print

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class InsuranceAgreementHandler(private val fragment: BasePrintOrderFragment) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.getSupportActivity()
        if (null != activity) {
            activity.openWebUrl(BaseURL.insuranceAgreementUrl())
        }
    }
}
