package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A given producer always wins over owner defaults; the lazy owner is resolved only when
     * extrasProducer is null.
     */
    override fun invoke(): CreationExtras =
        // Try to get CreationExtras model from custom producer
        extrasProducer?.invoke() ?: run {
            // Otherwise Use default creation extra from Owner
            val owner = ownerDelegate.value
            // Non-factory owners get empty extras.
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
