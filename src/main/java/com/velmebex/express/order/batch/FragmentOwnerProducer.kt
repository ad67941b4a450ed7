/*
 * Hands back the fragment it was built with on every call, so it can serve as an owner producer.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
