/*
 * Wraps one fragment as a function that returns that same instance on each call.
 */
package com.velmebex.common

import androidx.fragment.app.Fragment
class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
