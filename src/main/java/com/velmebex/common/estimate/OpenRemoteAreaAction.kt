/*
 * A function object that opens the web page from BaseURL.remoteAreaUrl(1) through the fragment's
 * host activity.
 */
package com.velmebex.common.estimate

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class OpenRemoteAreaAction(private val fragment: StandardPriceFragment) : () -> Unit {
    override fun invoke() {
        fragment.hostActivity.openWebUrl(BaseURL.remoteAreaUrl(1))
    }
}
