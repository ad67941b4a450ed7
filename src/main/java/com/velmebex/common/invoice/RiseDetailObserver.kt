package com.velmebex.common.invoice

import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

internal class RiseDetailObserver(
    private val fragment: InvoiceApplyFragment,
) : (SingleResult<InvoiceRiseDetail?>) -> Unit {
    override fun invoke(it: SingleResult<InvoiceRiseDetail?>) {
        // Unlike RequiredRiseDetailObserver, this one also hands the result to a failure handler, which reaches
        // visibilitySwitch.
        AppUtils.handleSingleSuccess(it, RiseDetailBinder(fragment))
        AppUtils.handleSingleFailure(it, RiseDetailFailureHandler(fragment))
    }
}
