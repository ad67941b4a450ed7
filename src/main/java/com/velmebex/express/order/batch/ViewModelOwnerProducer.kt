/*
 * Turns an untyped producer into a ViewModelStoreOwner producer. A null result, or one of another
 * type, makes the cast throw.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
