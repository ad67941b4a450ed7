/*
 * Resolves creation extras in order: the producer's result if one was given, then defaults from an
 * owner implementing HasDefaultViewModelProviderFactory, and finally CreationExtras.Empty.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val value = extrasProducer.invoke()
            return if (value != null) value else (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        // Example: with no producer and an owner lacking default factory support, the as? cast
        // yields null and empty extras are returned.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
