/*
 * Returns the same Fragment, the constructor argument, on every call.
 */
package com.velmebex.common

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
