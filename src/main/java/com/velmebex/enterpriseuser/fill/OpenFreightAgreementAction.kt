/*
 * Opens the freight agreement web page in the hosting activity, and does nothing when the fragment
 * has no activity.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class OpenFreightAgreementAction(private val fragment: BaseFillFragment): () -> Unit {
    override fun invoke() {
        fragment.activity?.let { activity ->
            activity.openWebUrl(BaseURL.freightAgreementUrl())
        }
    }
}
