/*
 * Resolves the lazy owner and returns its default view model factory when it offers one. Otherwise
 * it falls back to the given fragment's defaultViewModelProviderFactory. The owner is created on
 * the first call if it was not created earlier.
 */
package com.velmebex.common.estimate

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelDelegateFactoryProducer2(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val t = ownerDelegate.value
        return (t as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
