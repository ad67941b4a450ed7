package com.velmebex.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import function.NoArgCallback
/**
 * Supplies the given extras, else the owner's default extras, else empty extras.
 */
class OwnerExtrasProducer(
    private val extrasProducer: NoArgCallback<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : NoArgCallback<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras win even when the owner has defaults; an owner without defaults gets
        // empty extras rather than null.
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
