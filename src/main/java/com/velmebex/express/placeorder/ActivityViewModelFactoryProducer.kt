package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory and throws if the fragment is detached.
        // Matches ActivityViewModelStoreProducer: the factory and the store both come from the
        // activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
