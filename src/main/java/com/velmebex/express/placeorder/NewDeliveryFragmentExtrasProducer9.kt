/*
 * Returns CreationExtras for view-model creation, preferring a supplied producer, then the owner's
 * defaults, and finally CreationExtras.Empty when neither applies.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class NewDeliveryFragmentExtrasProducer9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * A non-null producer always wins, even over an owner that provides its own defaults; the
     * owner is consulted only as a fallback.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
