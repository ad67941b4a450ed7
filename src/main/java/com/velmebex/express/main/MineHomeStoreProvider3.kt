/*
 * Returns the lazily resolved owner's ViewModelStore; reading the value resolves the owner on the
 * first call.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineHomeStoreProvider3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
