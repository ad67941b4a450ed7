/*
 * Opens the freight agreement web page when invoked; does nothing if the fragment has no activity.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class FreightAgreementCallback(private val fragment: BatchDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.openWebUrl(BaseURL.freightAgreementUrl())
    }
}
