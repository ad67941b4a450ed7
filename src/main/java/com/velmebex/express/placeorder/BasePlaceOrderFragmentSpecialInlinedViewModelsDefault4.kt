package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A given producer's result is used even if the owner offers defaults, and the lazy owner then
     * stays unresolved.
     */
    override fun invoke(): CreationExtras =
        // Try to get CreationExtras model from custom producer
        extrasProducer?.invoke() ?: run {
            // Otherwise Use default creation extra from Owner
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
