/*
 * Click handler for the faraway-district link: it opens the remote-area page built with argument 0
 * and does nothing if no activity is available.
 */
package com.velmebex.express.order.print

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class InitObserversUpcountryAreaUrl(private val fragment: BasePrintOrderFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.getSupportActivity()?.let {
            it.openWebUrl(
                BaseURL.remoteAreaUrl(0)
            )
        }
    }
}
