/*
 * Sends the invoice application through the view model's homeCreateInvoice call. It also watches
 * that call's result on top of the base observers and passes it to CreateResultSuccessHandler.
 */
package com.velmebex.common.invoice.fh

import com.velmebex.common.invoice.CreateResultSuccessHandler
import com.velmebex.express.invoice.InvoiceData
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FhInvoiceApplyFragment : HiltInvoiceApplyFragment() {

    companion object {
        /**
         * Exposes _mActivity, the host activity, to code outside the fragment.
         */
        fun hostActivity(fragment: FhInvoiceApplyFragment) = fragment._mActivity
    }

    override fun submitInvoice(invoiceData: InvoiceData) {
        viewModel.homeCreateInvoice(invoiceData)
    }

    /**
     * Keeps the base observers and also reports homeCreateInvoiceResult, where submitInvoice's
     * result arrives, through CreateResultSuccessHandler.
     */
    override fun observeCreateInvoiceResult() {
        super.observeCreateInvoiceResult()
        viewModel.homeCreateInvoiceResult.observe(
            this,
            EventUnhandledObserver(CreateResultSuccessHandler(this))
        )
    }
}
