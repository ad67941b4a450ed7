/*
 * Reads the lazy owner, initializing it on first use, and returns that owner's ViewModelStore on
 * every call.
 */
package com.velmebex.common.estimate

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelDelegateStoreProducer2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
