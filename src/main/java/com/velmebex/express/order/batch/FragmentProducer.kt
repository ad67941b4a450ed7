/*
 * Producer function that returns the same given fragment on every call.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
