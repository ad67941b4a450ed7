package com.velmebex.common.invoice

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forwards each call to the wrapped producer, which runs again on every invocation.
 */
class EditInvoiceFragmentSpecialViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
