package com.velmebex.express.placeorder.adapter

import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

/**
 * The freight-insurance agreement link in a product row: opens the agreement page.
 */
class AgreementLinkListener(private val holder: BaseViewHolder2) : () -> Unit {
    override fun invoke() {
        holder.itemView.context.openWebUrl(BaseURL.freightAgreementUrl())
    }
}
