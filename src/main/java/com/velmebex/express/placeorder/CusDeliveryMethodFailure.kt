/*
 * Hides the includeCogs section when a delivery-method lookup fails, ignoring both arguments.
 */
package com.velmebex.express.placeorder

import android.view.View

internal class CusDeliveryMethodFailure(private val owner: BasePlaceOrderFragment) : (Int, String?) -> Unit {
	override fun invoke(p1: Int, p2: String?) {
		owner.binding.includeCogs.root.visibility = View.GONE
	}
}
