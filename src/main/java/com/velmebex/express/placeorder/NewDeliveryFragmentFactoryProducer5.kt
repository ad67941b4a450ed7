/*
 * Yields a ViewModelProvider.Factory from the lazily obtained owner when it offers a default one,
 * otherwise from the fragment held at construction.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentFactoryProducer5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * The safe cast turns owners without default-factory support into null, so the elvis hands the
     * fragment's defaultViewModelProviderFactory back in that case.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
