/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. The owner's default factory
 * is used when the owner offers one and it is non-null; otherwise the fragment's own default
 * factory is used.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MineHomeFactoryProvider15(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultFactory != null) {
            val defaultViewModelProviderFactory = hasDefaultFactory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // For example, an owner that is only a ViewModelStoreOwner, without a default factory,
        // falls through to here.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
