/*
 * Gives a fragment its activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity.
 */
package com.velmebex.express.printer.ui.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
