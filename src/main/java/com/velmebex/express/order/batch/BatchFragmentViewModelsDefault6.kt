/*
 * A function object that always returns the fragment it was constructed with.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment

internal class BatchFragmentViewModelsDefault6(
        private val fragment: Fragment) : () -> Fragment {
    public override operator fun invoke(): Fragment {
        return fragment
    }
}
