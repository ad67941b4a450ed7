/*
 * Producer that calls the wrapped lambda each time an owner is requested.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
