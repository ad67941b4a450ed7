/*
 * Supplies CreationExtras to a view model delegate. The caller's producer wins when it returns a
 * non-null value. Otherwise the lazily resolved owner supplies its default extras, or
 * CreationExtras.Empty is used when the owner has no default factory.
 */
package com.velmebex.common.estimate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelDelegateExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
