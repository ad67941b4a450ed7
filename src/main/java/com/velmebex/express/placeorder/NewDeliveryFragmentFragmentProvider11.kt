/*
 * Zero-argument function that returns the fragment it was constructed with, on every call.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentFragmentProvider11(private val fragment: Fragment) :
    Lambda<Fragment>(0),
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
