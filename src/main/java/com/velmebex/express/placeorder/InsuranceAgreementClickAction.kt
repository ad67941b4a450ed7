/*
 * Opens the insurance agreement web page through the fragment's activity, and does nothing when
 * mActivity is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class InsuranceAgreementClickAction(private val fragment: ServiceAndChargeFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.mActivity
        if (activity != null) {
            activity.openWebUrl(BaseURL.insuranceAgreementUrl())
        }
    }
}
