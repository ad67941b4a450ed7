/*
 * Calls the given producer anew on each invocation and returns its owner unchanged.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
