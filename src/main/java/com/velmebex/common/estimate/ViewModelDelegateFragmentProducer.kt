/*
 * A function object that always returns the fragment given at construction.
 */
package com.velmebex.common.estimate

import androidx.fragment.app.Fragment

class ViewModelDelegateFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
