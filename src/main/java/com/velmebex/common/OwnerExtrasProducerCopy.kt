/*
 * Chooses the CreationExtras for building a view model. The lazy owner is touched only when
 * extrasProducer is null.
 */
package com.velmebex.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
/**
 * Supplies the given extras, else the owner's default extras, else empty extras.
 */
class OwnerExtrasProducerCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer's extras are returned as is. With no producer and an owner lacking
        // HasDefaultViewModelProviderFactory, the result is CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
