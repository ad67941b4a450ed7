/*
 * Calls ownerProducer afresh on each invocation and returns its owner, caching nothing.
 */
package com.velmebex.express.suggestion

import androidx.lifecycle.ViewModelStoreOwner

class SuggestionViewModels7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
