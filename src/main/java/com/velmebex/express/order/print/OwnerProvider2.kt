/*
 * Forwards each call to the wrapped owner producer, which decides which owner comes back.
 */
package com.velmebex.express.order.print

import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback

class OwnerProvider2(
    private val ownerProducer: NoArgCallback<ViewModelStoreOwner>
) : NoArgCallback<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
