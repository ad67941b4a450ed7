/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val viewModelsFragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
