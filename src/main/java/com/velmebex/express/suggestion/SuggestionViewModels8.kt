/*
 * Gives the ViewModelStore of the owner behind ownerDelegate, reading the Lazy's value each time
 * it is invoked.
 */
package com.velmebex.express.suggestion

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SuggestionViewModels8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
