/*
 * Factory producer for a view-model delegate that resolves the lazy owner and picks the factory
 * used to create view models.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DeliveryIndexViewModelsDefault10(private val `$this_viewModels`: Fragment, private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = `$ownerDelegate`.value
        // Reading value forces the lazy owner on the first call. An owner implementing
        // HasDefaultViewModelProviderFactory supplies its own factory; otherwise the fragment's
        // default factory is used.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: `$this_viewModels`.getDefaultViewModelProviderFactory()
    }
}
