/*
 * Picks the ViewModelProvider.Factory for a view model. It uses the lazily held owner's default
 * factory when the owner offers one, and otherwise the given fragment's default factory.
 */
package com.velmebex.common.invoice

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class InvoiceApplyFragmentSpecialViewModels5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on first use, so the owner exists no later than
        // this point.
        val owner = ownerDelegate.value

        // Falls back to the fragment's own factory when the owner provides none
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
