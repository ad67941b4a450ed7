/*
 * Click handler for the tourist-area link: it opens the remote-area page built with argument 1,
 * but only when an activity is available.
 */
package com.velmebex.express.order.print

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class InitObserversTravelAreaUrl(private val fragment: BasePrintOrderFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.getSupportActivity()?.let {
            it.openWebUrl(
                BaseURL.remoteAreaUrl(1)
            )
        }
    }
}
