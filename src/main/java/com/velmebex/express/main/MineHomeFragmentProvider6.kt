/*
 * Returns the same fragment it was built with on every call.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment

class MineHomeFragmentProvider6(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
