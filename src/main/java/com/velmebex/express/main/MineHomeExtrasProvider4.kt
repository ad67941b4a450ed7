/*
 * Supplies CreationExtras for a lazily created ViewModel. Extras from the given producer win.
 * Otherwise the owner's default extras are used if the owner offers a default factory, and
 * CreationExtras.Empty if it does not.
 */
package com.velmebex.express.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MineHomeExtrasProvider4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val creationExtras = producer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The lazy owner is first resolved here, so only a missing or null-returning producer
        // forces it into existence.
        val owner = ownerDelegate.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultFactory != null) {
            return hasDefaultFactory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
