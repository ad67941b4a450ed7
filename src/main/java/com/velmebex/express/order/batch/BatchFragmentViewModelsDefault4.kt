/*
 * Supplies the CreationExtras for a view model lookup, preferring the caller-given producer and
 * otherwise asking the lazily resolved store owner.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class BatchFragmentViewModelsDefault4(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    public override operator fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                return invoke
            }
        }
        // The Lazy is read only here, so the owner is not resolved when the producer already
        // returned extras; an owner without a default factory yields empty extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
