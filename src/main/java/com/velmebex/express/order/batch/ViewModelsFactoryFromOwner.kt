/*
 * Chooses a view-model factory when invoked, and reading the lazy owner here creates that owner on
 * the first call if nothing has read it yet.
 */
package com.velmebex.express.order.batch

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory when it has one, else the fragment's.
 */
class ViewModelsFactoryFromOwner(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The cast yields null only when the owner lacks defaults, and then the elvis falls back;
        // for example, a plain ViewModelStoreOwner gets the fragment's factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
