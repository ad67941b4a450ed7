/*
 * Invokes the producer and casts its result to ViewModelStoreOwner, throwing if the result is not
 * one.
 */
package com.velmebex.common.invoice

import androidx.lifecycle.ViewModelStoreOwner

class InvoiceApplyFragmentSpecialViewModels2(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
