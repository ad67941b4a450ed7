/*
 * Calls the wrapped producer on every invocation, so nothing is cached here.
 */
package com.velmebex.enterpriseuser.fill

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
