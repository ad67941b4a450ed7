/*
 * Supplies CreationExtras for a view-model lookup: the caller's extrasProducer if given, else the
 * owner's default extras, else CreationExtras.Empty.
 */
package com.velmebex.express.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when extrasProducer is null or returns null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            owner.takeIf { it is HasDefaultViewModelProviderFactory }
                ?.let { (it as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras }
                ?: CreationExtras.Empty
        }
    }
}
