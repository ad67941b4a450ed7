/*
 * Responds to the insurance switch. True calls getVisibilitySwitch and then
 * checkInsuranceBeneficiary with InitListener20_1 as its callback. False clears the insurance
 * fields on placeOrder and the services view, resets the dialog and reprices.
 */
package com.velmebex.express.placeorder

internal class InitListener20(private val owner: BasePlaceOrderFragment) : (Boolean) -> Unit {

	override fun invoke(it: Boolean) {

		if (it) {

			owner.getVisibilitySwitch()
			owner.checkInsuranceBeneficiary(InitListener20_1(owner))

		} else {
			owner.placeOrder.insured = false
			owner.placeOrder.insure_amount = 0
			owner.placeOrder.insure_declare_value = 0L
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
