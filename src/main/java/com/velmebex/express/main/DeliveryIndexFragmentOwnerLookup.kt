/*
 * Turns an untyped producer into a supplier of a ViewModelStoreOwner.
 */
package com.velmebex.express.main

import androidx.lifecycle.ViewModelStoreOwner
import function.NoArgCallback
/** Owner given by [ownerProducer]. */
class DeliveryIndexFragmentOwnerLookup(
	private val ownerProducer: NoArgCallback<*>,
) : NoArgCallback<ViewModelStoreOwner> {
	/**
	 * The producer runs again on every call, and a result that is not an owner throws
	 * ClassCastException.
	 */
	override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
