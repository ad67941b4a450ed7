package com.velmebex.common.invoice

import com.velmebex.express.invoice.data.model.InvoiceRiseDetail

internal class RequiredRiseDetailBinder(
    private val fragment: InvoiceApplyFragment,
) : (Int, String?, InvoiceRiseDetail) -> Unit {
    override fun invoke(
        code: Int,
        name: String?,
        riseDetail: InvoiceRiseDetail,
    ) {
        // The detail type is non-null here, so it is bound without the null check RiseDetailBinder makes.
        InvoiceApplyFragment.bindRiseDetail(fragment, riseDetail)
    }
}
