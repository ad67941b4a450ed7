/*
 * Supplies a ViewModel factory: it reads the lazy owner and returns that owner's default factory
 * when it implements HasDefaultViewModelProviderFactory, or else the fragment's own default
 * factory.
 */
package com.velmebex.creditpay.authentication

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * The Lazy owner is first resolved here, on the first invoke, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.run { this as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
