/*
 * Supplies CreationExtras for a ViewModel in a fixed order: the explicit producer when one is
 * given, then the owner's default extras, then an empty set.
 */
package com.velmebex.enterpriseuser.fill

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Copying the property into a local lets the null check smart-cast it before the call.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer()
        } else {
            // The lazy owner is read only when no producer exists, so it is never created just to
            // be ignored.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
