/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first call forces the lazy, and
 * later calls reuse that same owner.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DeliveryIndexViewModelsDefault3(private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return `$ownerDelegate`.value.viewModelStore
    }
}
