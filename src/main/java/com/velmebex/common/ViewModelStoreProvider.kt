/*
 * Resolves a ViewModelStore lazily: each call invokes ownerProducer again and returns that owner's
 * store.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
