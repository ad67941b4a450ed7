/*
 * Runs the untyped producer and casts its result to ViewModelStoreOwner, throwing on anything
 * else.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelsDefault2(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
