/*
 * Opens BaseURL.optInsureUrl() in the fragment's activity; nothing happens when mActivity is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class OptInsureUrlAction(private val mFragment: ServiceAndChargeFragment) : () -> Unit {
    override fun invoke() {
        mFragment.mActivity?.let {
            it.openWebUrl(BaseURL.optInsureUrl())
        }
    }
}
