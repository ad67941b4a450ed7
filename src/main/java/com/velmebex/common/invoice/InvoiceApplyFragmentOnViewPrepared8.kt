package com.velmebex.common.invoice

import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

internal class InvoiceApplyFragmentOnViewPrepared8(
    private val fragment: InvoiceApplyFragment,
) : (SingleResult<InvoiceRiseDetail?>) -> Unit {
    override fun invoke(it: SingleResult<InvoiceRiseDetail?>) {
        // Unlike the 9 handler, this one also hands the result to a failure handler, which reaches
        // visibilitySwitch.
        AppUtils.handleSingleSuccess(it, InvoiceApplyFragmentOnViewPrepared8_1(fragment))
        AppUtils.handleSingleFailure(it, InvoiceApplyFragmentOnViewPrepared8_2(fragment))
    }
}
