/*
 * Returns the same Fragment it was constructed with on every call.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault6(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
