/*
 * Supplies the CreationExtras used to create a ViewModel, as a function that is only evaluated
 * when invoked.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer always wins; the lazy owner is resolved only when no producer was
        // given.
        extrasProducer?.invoke()?.let { return it }
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.getDefaultViewModelCreationExtras()
            ?: CreationExtras.Empty
    }
}
