/*
 * Wraps an untyped owner producer as a typed one, calling it on each invoke.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerFromProducerAlt(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws on null or on any non-owner result.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
