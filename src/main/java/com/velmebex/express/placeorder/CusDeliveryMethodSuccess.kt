/*
 * Applies a loaded delivery method to the order. It stores the air_transport flag on placeOrder
 * and shows the includeCogs section only for air transport.
 */
package com.velmebex.express.placeorder

import android.view.View
import com.velmebex.express.deliver.BaseCusDeliveryMethod
import app.component.formatCentsFromString
internal class CusDeliveryMethodSuccess(private val owner: BasePlaceOrderFragment) : (Int, String?, BaseCusDeliveryMethod) -> Unit {
	override fun invoke(index: Int, serviceCode: String?, result: BaseCusDeliveryMethod) {
		owner.placeOrder.airTransport = result.air_transport
		with(owner.binding) {
			includeCogs.root.visibility = if (result.air_transport) View.VISIBLE else View.GONE
		}
		// Without air transport the goods-value field is emptied. With it, a positive
		// insure_declare_value (null counts as 0) is copied into cogs_amount as an Int and
		// displayed through formatCentsFromString.
		if (!result.air_transport) {
			owner.binding.includeCogs.cogsDeclaredValue.setText("")
		} else {
			// Prefill the goods value with the declared insurance value
			if ((owner.placeOrder.insure_declare_value ?: 0) > 0) {
				owner.placeOrder.cogs_amount = owner.placeOrder.insure_declare_value!!.toInt()
				owner.binding.includeCogs.cogsDeclaredValue.setText(
					formatCentsFromString((owner.placeOrder.insure_declare_value ?: 0).toString()))
			}
		}
	}
}
