/*
 * Forwards each call to the wrapped owner producer and returns its result.
 */
package com.velmebex.express.suggestion

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
