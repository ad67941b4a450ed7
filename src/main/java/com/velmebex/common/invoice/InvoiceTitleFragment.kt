package com.velmebex.common.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmebex.common.invoice.adapter.InvoiceTitleListAdapter
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.databinding.FragmentInvoiceTitleListBinding
import com.velmebex.express.invoice.data.model.InvoiceTitleData
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator

/**
 * The saved invoice titles (fragment_invoice_title_list). A picked title goes back to the caller
 * as a RESULT_OK extra "invoiceTitleData" (InvoiceTitleClickListener); its edit icon opens
 * EditInvoiceFragment (request 277), as does the new-title button; after either the list loads again.
 */
@AndroidEntryPoint
class InvoiceTitleFragment : InvoiceTitleHiltFragment() {

    val viewModel: InvoiceTitleViewModel by viewModels()

    lateinit var binding: FragmentInvoiceTitleListBinding

    private val adapter by lazy { InvoiceTitleListAdapter(requireContext()).also { it.fragmentHolder = this } }

    override fun getLayoutView(): View = FragmentInvoiceTitleListBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener { _mActivity.finish() }
        binding.invoiceTitleRecycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.invoiceTitleRecycleView.adapter = adapter
        // A new title is written in EditInvoiceFragment without a title to edit; the list reloads after.
        binding.newInvoiceTitle.setOnClickListener {
            startActivityForResult(ActivityNavigator.createIntent(_mActivity, UserShellActivity::class.java,
                Pair("fragment_class_name", EditInvoiceFragment::class.java.canonicalName)), 277)
        }
        viewModel.invoiceTitleListResult.observe(viewLifecycleOwner, EventUnhandledObserver {
            if (it is SingleResult.Success) {
                adapter.items.clear()
                (it.data as? InvoiceTitleData)?.items?.let { titles -> adapter.items.addAll(titles) }
                adapter.showEmptyView = true
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.getInvoiceTitleList(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 277) viewModel.getInvoiceTitleList(1)
    }

    companion object {
        @JvmStatic
        fun hostActivity(fragment: InvoiceTitleFragment) = fragment._mActivity

        /** Opens the title list in the user shell; its pick returns through onActivityResult. */
        @JvmStatic
        fun createIntent(context: Context): Intent = ActivityNavigator.createIntent(
            context, UserShellActivity::class.java,
            Pair("fragment_class_name", InvoiceTitleFragment::class.java.canonicalName)
        )
    }
}
