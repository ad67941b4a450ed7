/*
 * A lambda that always returns the fragment it was built with.
 */
package com.velmebex.common

import androidx.fragment.app.Fragment
class ViewModelsFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
