/*
 * Resolves the store lazily on each call, so ViewModels it holds are scoped to the activity, not
 * the fragment.
 */
package com.velmebex.express.parcel.query.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the host activity's ViewModelStore. */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
