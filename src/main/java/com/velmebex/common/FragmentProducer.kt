package com.velmebex.common

import androidx.fragment.app.Fragment
import function.NoArgCallback
/**
 * Always returns the same fragment given at construction, on every call.
 */
class FragmentProducer(
    private val fragment: Fragment
) : NoArgCallback<Fragment> {
    override fun invoke(): Fragment = fragment
}
