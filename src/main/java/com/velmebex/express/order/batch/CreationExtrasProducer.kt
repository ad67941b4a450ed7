/*
 * Supplies CreationExtras for a ViewModel. The explicit producer's result is used first, then the
 * owner's default extras, and CreationExtras.Empty if neither gives any.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner path is taken both when no producer is given and when the producer returns
        // null. The lazy owner is resolved only on that path.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
