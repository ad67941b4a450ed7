package com.velmebex.common.invoice.fh

import app.util3.AppUtils
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import org.jetbrains.anko.support.v4.toast

/**
 * Invoice title detail result on the home invoice list: the list shows no title, so only a
 * failure is reported (as a toast).
 */
internal class InvoiceRiseDetailResultCallback(
    private val fragment: FhInvoiceFragment
) : Function1<SingleResult<InvoiceRiseDetail?>, Unit> {

    override fun invoke(it: SingleResult<InvoiceRiseDetail?>) {
        AppUtils.handleSingleFailure(it) { _, message -> fragment.toast(message.orEmpty()) }
    }
}
