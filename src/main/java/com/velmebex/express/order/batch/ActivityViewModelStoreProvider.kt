/*
 * Hands out the host activity's ViewModelStore, so view models built with it are shared at
 * activity scope.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
        private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached to an activity when this is called.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
