/*
 * Opens the optional insurance web page when invoked; does nothing without an attached activity.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class OptInsureCallback(private val fragment: BatchDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.openWebUrl(BaseURL.optInsureUrl())
    }
}
