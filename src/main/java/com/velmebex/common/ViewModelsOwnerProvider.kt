package com.velmebex.common

import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback
class ViewModelsOwnerProvider(
    private val ownerProducer: NoArgCallback<*>,
) : NoArgCallback<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException if the producer returns something other than a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
