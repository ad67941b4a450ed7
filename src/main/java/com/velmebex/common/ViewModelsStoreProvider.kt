/*
 * Resolves the lazy owner and returns its ViewModelStore; an owner that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
class ViewModelsStoreProvider(
    private val ownerDelegate: Lazy<*>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
