package com.velmebex.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
/**
 * Supplies the view model store of the lazily resolved owner.
 */
class OwnerStoreProducerCopy(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolves the owner only on first call, so construction never touches it.
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
