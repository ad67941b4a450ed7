package com.velmebex.common

import androidx.fragment.app.Fragment
import function.NoArgCallback
class ViewModelsFragmentProvider(
    private val fragment: Fragment,
) : NoArgCallback<Fragment> {
    /**
     * Always returns the same fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
