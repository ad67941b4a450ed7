/*
 * Holds one fragment and hands back that same instance on each invoke.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentFragmentProvider6(private val fragment: Fragment) :
    Lambda<Fragment>(0),
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
