/*
 * Delegates to the stored ownerProducer on every invoke; any caching of the returned owner must
 * happen in the caller.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentOwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
