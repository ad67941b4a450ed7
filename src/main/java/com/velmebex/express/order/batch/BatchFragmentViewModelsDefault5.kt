/*
 * Supplies the ViewModelProvider.Factory for a view model lookup: the lazily resolved owner's
 * default factory when the owner has one, otherwise the fragment's own default factory.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class BatchFragmentViewModelsDefault5(private val fragment: Fragment,
                                               private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    public override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
