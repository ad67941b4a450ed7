/*
 * Returns the captured fragment unchanged each time it is invoked.
 */
package com.velmebex.common

import androidx.fragment.app.Fragment

class HomeFragmentViewModelsDefault1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
