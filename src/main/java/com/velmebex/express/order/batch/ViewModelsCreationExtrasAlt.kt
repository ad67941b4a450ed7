package com.velmebex.express.order.batch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from [extrasProducer]; otherwise from the owner, or empty extras
 * when the owner has no defaults.
 */
class ViewModelsCreationExtrasAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Non-null producer extras win and return early, so the lazy owner is not forced.
        extrasProducer?.invoke()?.let { return it }
        val default: CreationExtras
        val owner = ownerDelegate.value
        // Owners without default extras get CreationExtras.Empty rather than null.
        default = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else
            CreationExtras.Empty
        return default
    }
}
