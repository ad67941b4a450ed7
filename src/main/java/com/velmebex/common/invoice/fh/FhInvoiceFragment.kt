/*
 * Points the shared invoice list screen at the view model's home calls for paging, for selecting
 * all within the chosen dates, and for opening the apply form with the selected invoices. Its
 * extra observers copy home list results into the base list stream and hand select-all and invoice
 * rise detail results to their callbacks.
 */
package com.velmebex.common.invoice.fh

import android.os.Bundle

import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.invoice.InvoiceResData
import dagger.hilt.android.AndroidEntryPoint

import navigation.ActivityNavigator

@AndroidEntryPoint
class FhInvoiceFragment : HiltInvoiceFragment() {

    @Override
    override fun getNetData(page: Int) {
        // The date range is sent only when filterType is 0. With filterType 1, for example, the
        // call becomes homeGetList(page, 1, "", "").
        viewModel.homeGetList(page, filterType, if (filterType == 0) startDate else "", if (filterType == 0) endDate else "")
    }

    @Override
    override fun initObserver() {
        super.initObserver()
        // The home list arrives as the base list does (typed InvoiceResData by the service): the base observer shows it.
        @Suppress("UNCHECKED_CAST")
        viewModel.homeListResult.observe(this) { viewModel.listResult.value = it as ResultEvent<SingleResult<InvoiceResData>> }
        viewModel.homeSelectAllResult.observe(
            this,
            EventUnhandledObserver(SelectAllResultCallback(this))
        )
        viewModel.invoiceRiseDetailResult.observe(
            this,
            EventUnhandledObserver(InvoiceRiseDetailResultCallback(this))
        )
    }

    @Override
    override fun initViews() {
        binding.titleBar.tvTitle.text = getString(R.string.apply_flash_home_invoice)
    }

    @Override
    override fun selectAllInRange() {
        viewModel.homeSelectAll(startDate, endDate)
    }

    @Override
    override fun openInvoiceApply() {
        // The selected ids are copied into an ArrayList, as putStringArrayList requires, and go to
        // FhInvoiceApplyFragment in UserShellActivity along with invoiceAmount. The result comes
        // back here under request code 100.
        val action = ActivityNavigator.createIntent(
            requireActivity(),
            UserShellActivity::class.java,
            arrayOf(
                Pair("fragment_class_name", FhInvoiceApplyFragment::class.java.canonicalName),
                Pair("params", Bundle().apply {
                    putStringArrayList("invoice_ids", ArrayList(selectedIds))
                    putInt("invoice_amount", invoiceAmount)
                })
            )
        )
        startActivityForResult(action, 100)
    }
}
