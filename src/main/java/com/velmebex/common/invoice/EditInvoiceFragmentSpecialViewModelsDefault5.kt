/*
 * Chooses the view model factory. It uses the lazily resolved owner's default factory when the
 * owner has one, and otherwise the default factory of the fragment passed in.
 */
package com.velmebex.common.invoice

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class EditInvoiceFragmentSpecialViewModelsDefault5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            // This is declared nullable so that a null from the owner still falls through to the
            // fragment below.
            val factory: ViewModelProvider.Factory? = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // This is reached when the owner lacks a default factory or reports none.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
