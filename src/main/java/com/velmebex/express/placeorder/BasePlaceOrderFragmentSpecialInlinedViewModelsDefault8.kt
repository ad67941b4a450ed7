/*
 * Hands out the ViewModelStore of a lazily resolved owner; the owner is looked up once, the store
 * read each call.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
