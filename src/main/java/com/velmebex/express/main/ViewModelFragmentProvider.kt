/*
 * Returns the same fragment passed at construction each time it is invoked.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
