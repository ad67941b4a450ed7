/*
 * Hands out the host activity's default ViewModel factory when invoked.
 */
package com.velmebex.express.order.print

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import function.NoArgCallback

class ActivityViewModelFactory3(
    private val fragment: Fragment
) : NoArgCallback<ViewModelProvider.Factory> {
    /**
     * requireActivity throws while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
