/*
 * Acts on a yes/no result for a goods amount captured at construction. True passes numCogsAmount
 * to calculateInsure; false clears the insurance boxes, resets the dialog and reprices.
 */
package com.velmebex.express.placeorder

internal class InitListener20_3(private val owner: BasePlaceOrderFragment,
	private val numCogsAmount: Long) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (it) {
			owner.calculateInsure(numCogsAmount)
		} else {
			owner.binding.services.check = false
			owner.binding.services.declaredValueBox = 0
			owner.binding.services.insuranceValueBox = 0
			owner.insureDialog?.reset()
			if (!owner.placeOrder.airTransport){
				owner.placeOrder.otherArticleDesc = null
			}
			owner.getPriceFee()
		}

	}
}
