/*
 * Delegates every call to the wrapped producer, so each invocation may yield whatever owner that
 * producer builds.
 */
package com.velmebex.common.estimate

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelDelegateOwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
