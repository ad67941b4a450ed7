/*
 * Returns the host activity's default view-model factory, looked up again on each call.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached to an activity.
        return fragment.requireActivity()
            .defaultViewModelProviderFactory
    }
}
