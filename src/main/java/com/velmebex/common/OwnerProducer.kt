package com.velmebex.common

import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback
class OwnerProducer(
    private val ownerProducer: NoArgCallback<ViewModelStoreOwner>
) : NoArgCallback<ViewModelStoreOwner> {
    /**
     * Calls the wrapped producer every time; nothing is cached.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
