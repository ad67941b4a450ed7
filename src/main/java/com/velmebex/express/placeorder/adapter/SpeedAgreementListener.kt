package com.velmebex.express.placeorder.adapter

import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

/**
 * The speed-guarantee conditions link under the selected speed row: opens the conditions page.
 */
class SpeedAgreementListener(private val holder: BaseViewHolder2) : () -> Unit {
    override fun invoke() {
        holder.itemView.context.openWebUrl(BaseURL.speedAgreementUrl())
    }
}
