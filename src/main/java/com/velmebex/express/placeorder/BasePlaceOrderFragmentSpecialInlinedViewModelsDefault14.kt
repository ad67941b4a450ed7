/*
 * Produces CreationExtras on demand, preferring a caller-supplied producer and otherwise falling
 * back to the owner's default extras.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory yield CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
