/*
 * Returns the ViewModelStore of the owner held in ownerDelegate, reading the Lazy's value on every
 * call.
 */
package com.velmebex.express.suggestion

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SuggestionViewModels3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
