/*
 * Delegates every call to ownerProducer and returns the owner it yields, unchanged.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStoreOwner

class MineHomeOwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
