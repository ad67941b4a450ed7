package com.velmebex.common.invoice

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The invoice form's clicks by kind: 0 picks the company address, 1 the personal address, 2
 * closes the screen, 3 and 4 open the saved invoice titles (the pick returns with request code 10).
 */
internal class InvoiceApplyClickListener(
    private val fragment: InvoiceApplyFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.lifecycleScope.launch(block = CompanyAddressPickLaunch(fragment))
            1 -> fragment.lifecycleScope.launch(block = PersonAddressPickLaunch(fragment))
            2 -> InvoiceApplyFragment.closeActivity(fragment)
            else -> fragment.startActivityForResult(InvoiceTitleFragment.createIntent(fragment.requireActivity()), 10)
        }
    }
}
