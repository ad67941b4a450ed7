package com.velmebex.common.invoice

import com.velmebex.express.invoice.data.model.InvoiceRiseDetail

internal class InvoiceApplyFragmentOnViewPrepared9_1(
    private val fragment: InvoiceApplyFragment,
) : (Int, String?, InvoiceRiseDetail) -> Unit {
    override fun invoke(
        code: Int,
        name: String?,
        riseDetail: InvoiceRiseDetail,
    ) {
        // The detail type is non-null here, so it is bound without the null check 8_1 makes.
        InvoiceApplyFragment.bindRiseDetail(fragment, riseDetail)
    }
}
