/*
 * Casts whatever the producer returns to ViewModelStoreOwner; any other value throws
 * ClassCastException.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModelStoreOwner
class ViewModelsOwnerProvider(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
