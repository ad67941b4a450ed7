/*
 * Supplies CreationExtras for a view model request, and reads the lazy owner only when the
 * producer is absent or returns null.
 */
package com.velmebex.express.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.CreationExtras
import function.NoArgCallback
/** [extrasProducer] if non-null returning non-null, or the [ownerDelegate]'s [CreationExtras],
 * or [CreationExtras.Empty]. */
class DeliveryIndexFragmentCreationExtras(
	private val extrasProducer: NoArgCallback<CreationExtras>?,
	private val ownerDelegate: Lazy<*>,
) : NoArgCallback<CreationExtras> {
	/**
	 * The cast to ViewModelStoreOwner throws if the delegate holds anything else, while an owner
	 * without a default factory falls through to Empty.
	 */
	override fun invoke() =
		extrasProducer?.invoke() ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
			?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
