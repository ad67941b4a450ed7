/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup, preferring the lazily resolved
 * owner's default factory.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelDefaultFactoryProducer(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Falls back to the fragment's default factory when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return (if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            null)
            ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}
