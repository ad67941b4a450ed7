package com.velmebex.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Class which provides a ViewModelStore. Used for creating `ViewModels` tied to the ViewModelStore.
 */
class ViewModelStoreProviderB(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    /**
     * The owner is produced on each call, so the store follows the current owner.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
