/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.velmebex.express.order.print

import androidx.fragment.app.Fragment
import function.NoArgCallback

class FragmentProvider6(private val fragment: Fragment) : NoArgCallback<Fragment> {
    override fun invoke(): Fragment = fragment
}
