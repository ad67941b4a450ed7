/*
 * Supplies the ViewModelStore of the lazily resolved owner; the Lazy is first read inside invoke,
 * not at construction.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class BatchFragmentViewModelsDefault8(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    public override operator fun invoke(): ViewModelStore {
        val storeProducer = ownerDelegate
        return storeProducer.value.viewModelStore
    }
}
