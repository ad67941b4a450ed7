/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.velmebex.enterpriseuser.fill

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke() = viewModelsFragment
}
