/*
 * Picks the creation extras for a ViewModel: the producer's result if a producer was given, else
 * the owner's default extras, else Empty.
 */
package com.velmebex.express.order.print

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.CreationExtras
import viewmodel.Empty
import function.NoArgCallback

class ExtrasProvider9(
    private val extrasProducer: NoArgCallback<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : NoArgCallback<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer falls through to the owner lookup below.
        extrasProducer?.invoke()?.let { return it }
        // Reading value resolves the lazy owner only on this path.
        val ownerValue = ownerDelegate.value
        return if (ownerValue is HasDefaultViewModelProviderFactory)
            ownerValue.defaultViewModelCreationExtras
        else Empty
    }
}
