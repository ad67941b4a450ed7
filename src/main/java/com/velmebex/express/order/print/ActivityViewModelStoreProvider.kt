/*
 * Returns the host activity's ViewModelStore, giving activity-scoped ViewModels; requireActivity
 * throws when the fragment is unattached.
 */
package com.velmebex.express.order.print

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().getViewModelStore()
}
