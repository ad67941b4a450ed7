/*
 * Each invoke calls ownerProducer again and returns its owner without caching it.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStoreOwner

class MineHomeOwnerProvider7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
