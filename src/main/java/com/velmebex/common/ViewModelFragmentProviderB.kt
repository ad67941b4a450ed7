package com.velmebex.common

import androidx.fragment.app.Fragment

/**
 * Class which provides a Fragment. Used for creating `ViewModels` tied to said Fragment.
 */
class ViewModelFragmentProviderB(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the fragment given at construction on every call.
     */
    override fun invoke(): Fragment = fragment
}
