/*
 * Applies the same factory choice as FragmentFactoryProvider: the owner's default factory if it
 * has one, otherwise the fragment's.
 */
package com.velmebex.enterpriseuser.fill

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Owners that do not implement HasDefaultViewModelProviderFactory map to null and fall
        // through to the fragment's factory.
        val owner = ownerDelegate.value
        return owner.run { if (this is HasDefaultViewModelProviderFactory) this.defaultViewModelProviderFactory else null }
            ?: fragment.defaultViewModelProviderFactory
    }
}
