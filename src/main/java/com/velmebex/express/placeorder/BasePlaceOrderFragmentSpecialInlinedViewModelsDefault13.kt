/*
 * Supplies a ViewModelStore on demand, reading it on every call from the owner that the Lazy
 * resolves on first access.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault13(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
