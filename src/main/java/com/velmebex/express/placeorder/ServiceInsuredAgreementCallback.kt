/*
 * Opens the insurance agreement page in the host activity: the plus agreement for category 2, the
 * standard one for any other value including null; nothing opens when detached.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class ServiceInsuredAgreementCallback(
    private val fragment: BasePlaceOrderFragment
) : () -> Unit {
    override fun invoke() {
        val link =
            if (fragment.placeOrder.insureExpressCategory == 2) {
                BaseURL.insurancePlusAgreementUrl()
            } else {
                BaseURL.insuranceAgreementUrl()
            }
        fragment.activity?.openWebUrl(link)
    }
}
