/*
 * Produces CreationExtras, taking a non-null result from the optional extras producer first and
 * otherwise the owner's default creation extras.
 */
package com.velmebex.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentViewModelsDefault19(
    private val extrasProducer: Function0<*>?,

    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            // Both a missing producer and a producer returning null lead to the owner fallback
            // below.
            val extras = extrasProducer() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Used when the owner offers no default extras.
            CreationExtras.Empty
        }
    }
}
