/*
 * Chooses the CreationExtras for creating a view model: extras from the caller's producer first,
 * then the owner's defaults, and otherwise an empty set.
 */
package com.velmebex.express.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DeliveryIndexViewModelsDefault4(private val `$extrasProducer`: (() -> CreationExtras?)?, private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (`$extrasProducer`?.invoke().also { extras = it } != null) {
            return extras!!
        }
        val owner: ViewModelStoreOwner = `$ownerDelegate`.value
        // Owners without default-factory support get CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
