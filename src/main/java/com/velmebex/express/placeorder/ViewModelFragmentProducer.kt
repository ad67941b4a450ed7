/*
 * Returns the same fragment it was given on every call.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
