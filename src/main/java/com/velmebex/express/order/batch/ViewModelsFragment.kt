/*
 * Hands back the fragment it was built with, unchanged on every call.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment

class ViewModelsFragment(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
