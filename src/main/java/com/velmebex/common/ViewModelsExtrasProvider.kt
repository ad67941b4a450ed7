/*
 * Supplies CreationExtras in a set order: the producer's result comes first, then the owner's
 * default extras if it has a default factory, and otherwise CreationExtras.Empty.
 */
package com.velmebex.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<*>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() as CreationExtras?
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
