/*
 * Forwards each call to the wrapped producer and does not cache the returned owner.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModelStoreOwner
class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
