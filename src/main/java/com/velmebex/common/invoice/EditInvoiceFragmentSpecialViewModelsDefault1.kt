package com.velmebex.common.invoice

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
class EditInvoiceFragmentSpecialViewModelsDefault1(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
