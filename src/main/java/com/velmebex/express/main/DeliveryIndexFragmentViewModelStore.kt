/*
 * Exposes the view model store of a lazily resolved owner as a supplier.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback
/** [ViewModelStore] given by [ownerDelegate]. */
class DeliveryIndexFragmentViewModelStore(
	private val ownerDelegate: Lazy<*>,
) : NoArgCallback<ViewModelStore> {
	/**
	 * The first call forces the Lazy to initialize, and a value that is not a ViewModelStoreOwner
	 * throws ClassCastException.
	 */
	override fun invoke() = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
