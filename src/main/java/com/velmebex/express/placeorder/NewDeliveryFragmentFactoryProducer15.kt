/*
 * Chooses the ViewModelProvider.Factory for a view model, preferring the owner's default factory
 * and falling back to the fragment's own when the owner has none.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentFactoryProducer15(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value resolves the lazy owner on the first call; if it does not implement
     * HasDefaultViewModelProviderFactory, the fragment's default factory is returned instead.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
