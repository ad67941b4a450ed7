/*
 * Passes each rise-detail result to AppUtils.handleSingleSuccess together with a
 * RequiredRiseDetailBinder, which binds the detail into the fragment.
 */
package com.velmebex.common.invoice

import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

internal class RequiredRiseDetailObserver(
    private val fragment: InvoiceApplyFragment,
) : (SingleResult<InvoiceRiseDetail>) -> Unit {
    override fun invoke(it: SingleResult<InvoiceRiseDetail>) {
        AppUtils.handleSingleSuccess(it, RequiredRiseDetailBinder(fragment))
    }
}
