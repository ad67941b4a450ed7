/*
 * Returns the given fragment, which as a Fragment is itself a ViewModelStoreOwner.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment

class ViewModelStoreOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
