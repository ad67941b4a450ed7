/*
 * Gives a fragment its hosting activity's default ViewModel factory.
 */
package com.velmebex.express.printer.ui.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is looked up on each call, and requireActivity throws while the fragment is
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
