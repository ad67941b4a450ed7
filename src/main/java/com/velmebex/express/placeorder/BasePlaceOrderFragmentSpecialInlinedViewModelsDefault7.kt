/*
 * Delegates every call to the given producer, so the owner returned can change between calls.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.ViewModelStoreOwner

class BasePlaceOrderFragmentSpecialInlinedViewModelsDefault7(
    private val ownerProducer: () -> ViewModelStoreOwner,
) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
