/*
 * Returns the ViewModelStore of the lazily held owner, and reading the Lazy value on the first
 * call resolves that owner.
 */
package com.velmebex.express.order.print

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback

class StoreProvider13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    NoArgCallback<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
