/*
 * Link action for the standard travel-area fee text. It opens BaseURL.remoteAreaUrl(1) in the host
 * activity, or does nothing when no activity is attached.
 */
package com.velmebex.common.estimate

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class StandardTravelAreaAction(private val fragment: StandardPriceFragment) : () -> Unit {
    override fun invoke() {
        fragment.hostActivity?.openWebUrl(BaseURL.remoteAreaUrl(1))
    }
}
