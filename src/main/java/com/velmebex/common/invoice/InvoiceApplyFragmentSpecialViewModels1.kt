/*
 * Returns the given fragment every time it is invoked.
 */
package com.velmebex.common.invoice

import androidx.fragment.app.Fragment

class InvoiceApplyFragmentSpecialViewModels1(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
