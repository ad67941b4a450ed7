package com.velmebex.common.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.databinding.FragmentInvoiceTitleListBinding
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator

/**
 * The saved invoice titles (fragment_invoice_title_list). A picked title goes back to the caller
 * as a RESULT_OK extra "invoiceTitleData" (InvoiceTitleClickListener); the list loads on refresh.
 */
@AndroidEntryPoint
class InvoiceTitleFragment : InvoiceTitleHiltFragment() {

    val viewModel: InvoiceTitleViewModel by viewModels()

    lateinit var binding: FragmentInvoiceTitleListBinding

    override fun getLayoutView(): View = FragmentInvoiceTitleListBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener { _mActivity.finish() }
        viewModel.getInvoiceTitleList(1)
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
