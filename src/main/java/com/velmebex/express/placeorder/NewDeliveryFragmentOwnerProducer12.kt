/*
 * Wraps an owner-producing function as a zero-argument lambda, calling it afresh on each invoke so
 * nothing is cached here.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentOwnerProducer12(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
