/*
 * Gives the lazily supplied owner's view-model store, and it resolves that owner the first time.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreAlt(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This fetches the store afresh on each invoke and does not keep it.
        return ownerDelegate.value.viewModelStore
    }
}
