/*
 * Chooses the CreationExtras for a view model, using those from the optional producer whenever it
 * yields non-null.
 */
package com.velmebex.common.invoice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class InvoiceApplyFragmentSpecialViewModels4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val invoked = extrasProducer?.invoke()

        if (invoked != null) {
            return invoked
        }

        // This line is reached only when the producer is absent or returns null, and reading the
        // owner may initialize the lazy.
        val owner = ownerDelegate.value

        // An owner without default-factory support gets CreationExtras.Empty.
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
