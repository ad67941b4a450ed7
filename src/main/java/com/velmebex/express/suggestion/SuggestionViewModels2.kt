/*
 * Forwards to ownerProducer on each call, so no owner is cached here.
 */
package com.velmebex.express.suggestion

import androidx.lifecycle.ViewModelStoreOwner

class SuggestionViewModels2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
