/*
 * Passes each invoke straight to ownerProducer, so repeated calls may return different owners if
 * that function does.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentOwnerProducer7(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
