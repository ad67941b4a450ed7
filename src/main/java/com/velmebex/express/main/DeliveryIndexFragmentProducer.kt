/*
 * Wraps a fixed fragment as a no-argument supplier.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment
import function.NoArgCallback
/** Returns the host [fragment]. */
class DeliveryIndexFragmentProducer(
	private val fragment: Fragment,
) : NoArgCallback<Fragment> {
	/**
	 * Every call returns the same instance that was given at construction.
	 */
	override fun invoke() = fragment
}
