/*
 * Picks the ViewModelProvider.Factory used to create a fragment's ViewModel, as a function
 * evaluated on invoke.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelProviderFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the Lazy; owners without a default factory fall back to the
        // fragment's own default factory.
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.getDefaultViewModelProviderFactory()
            ?: fragment.getDefaultViewModelProviderFactory()
    }
}
