/*
 * Zero-argument function that always returns the fragment given at construction.
 */
package com.velmebex.creditpay.authentication

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
