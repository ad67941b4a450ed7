/*
 * Wraps another owner producer as a function object, calling it again on every invoke rather than
 * keeping its result.
 */
package com.velmebex.express.order.batch

import androidx.lifecycle.ViewModelStoreOwner

internal class BatchFragmentViewModelsDefault7(
        private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    public override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
