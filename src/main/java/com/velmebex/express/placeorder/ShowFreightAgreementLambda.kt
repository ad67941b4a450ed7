/*
 * Opens the freight agreement web page in the fragment's activity, and does nothing when mActivity
 * is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

class ShowFreightAgreementLambda(private val fragment: PrintOrderServiceFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.mActivity ?: return
        activity.openWebUrl(BaseURL.freightAgreementUrl())
    }
}
