/*
 * Opens the insurance web page from the fragment's activity, and does nothing while that activity
 * is null.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class InsureUrlOpen(private val fragment : BaseFillFragment) : () -> Unit {
    override fun invoke() {
        fragment._mActivity?.let { openWebUrl(it, BaseURL.optInsureUrl()) }
    }
}
