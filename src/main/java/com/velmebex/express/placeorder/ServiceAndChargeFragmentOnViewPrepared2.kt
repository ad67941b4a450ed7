/*
 * Opens BaseURL's speed agreement URL in the host activity; nothing happens when mActivity is
 * null.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class ServiceAndChargeFragmentOnViewPrepared2(private val fragment: ServiceAndChargeFragment) : () -> Unit {

    override fun invoke() {
        fragment.mActivity?.openWebUrl(BaseURL.speedAgreementUrl())
    }

}
