/*
 * Returns the store of the lazily resolved owner. The first call creates the owner and later calls
 * reuse it.
 */
package com.velmebex.enterpriseuser.fill

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
