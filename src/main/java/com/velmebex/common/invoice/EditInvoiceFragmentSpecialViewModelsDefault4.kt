/*
 * Picks creation extras for a view model: a caller-supplied producer wins when it returns
 * non-null, then the owner's defaults, then empty extras.
 */
package com.velmebex.common.invoice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditInvoiceFragmentSpecialViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // An owner without a default factory has no default extras to offer.
        val hasExtrasOwner = owner as? HasDefaultViewModelProviderFactory
        return if (hasExtrasOwner != null) hasExtrasOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
