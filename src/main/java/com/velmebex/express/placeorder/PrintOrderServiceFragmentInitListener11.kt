/*
 * Opens the page at BaseURL.optInsureUrl() in the fragment's activity, and does nothing while
 * mActivity is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class PrintOrderServiceFragmentInitListener11(
    private val owner: PrintOrderServiceFragment,
) : () -> Unit {
    override fun invoke() {
        owner.mActivity?.openWebUrl(BaseURL.optInsureUrl())
    }
}
