/*
 * Forwards to the wrapped owner producer, calling it again on every invocation, so no owner is
 * cached here.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStoreOwner

class DeliveryIndexViewModelsDefault2(private val `$ownerProducer`: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return `$ownerProducer`.invoke()
    }
}
