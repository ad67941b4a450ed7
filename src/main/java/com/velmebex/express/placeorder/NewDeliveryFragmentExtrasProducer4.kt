/*
 * Supplies view-model CreationExtras from an optional explicit producer, or else from the lazily
 * resolved owner's default extras, or else from an empty set.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentExtrasProducer4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Because of the elvis chain, owner.value is touched only when extrasProducer is null, so
     * passing a producer keeps the owner unresolved here.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
