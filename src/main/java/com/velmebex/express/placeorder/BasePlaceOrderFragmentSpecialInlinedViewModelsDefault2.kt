/*
 * Forwards each call to the given producer, returning whatever ViewModelStoreOwner it yields at
 * that moment.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStoreOwner

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
