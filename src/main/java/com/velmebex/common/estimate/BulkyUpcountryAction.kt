/*
 * Link action for the bulky upcountry fee text. It opens BaseURL.remoteAreaUrl(0) in the host
 * activity, or does nothing when no activity is attached.
 */
package com.velmebex.common.estimate

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class BulkyUpcountryAction(val fragment: StandardPriceFragment) : () -> Unit {
    override fun invoke() {

        fragment.hostActivity?.openWebUrl(BaseURL.remoteAreaUrl(0))
    }
}
