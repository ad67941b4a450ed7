/*
 * Resolves the lazily supplied owner and returns its ViewModelStore, where view models scoped to
 * that owner are kept.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelsDefault13(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
