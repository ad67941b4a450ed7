/*
 * Continues the insurance switch once checkInsuranceBeneficiary reports back. A true result opens
 * and fills the insurance dialog the same way the services-tab handler does. A false result undoes
 * the services selection and reprices the order with getPriceFee.
 */
package com.velmebex.express.placeorder

internal class InitListener20_1(private val owner: BasePlaceOrderFragment) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (it) {
			// The dialog opens only while no positive insure_declare_value is stored (null counts
			// as 0), so true does nothing once a declaration exists.
			if ((owner.placeOrder.insure_declare_value ?: 0) <= 0) {

				owner.insureDialog?.show(owner.childFragmentManager, "dialog_fragment")

				val params = InsuranceParamsData()
				params.mTypeData = owner.placeOrder.mTypeData
				params.mWeightValue = owner.placeOrder.mWeightValue
				params.mLength = owner.placeOrder.mLength
				params.mWidth = owner.placeOrder.mWidth
				params.mHeight = owner.placeOrder.mHeight
				params.mTypeData = owner.placeOrder.mTypeData
				if (isWithinLongRange(owner.binding.codAmountInput.text.toString())) {
					params.cod_amount = parseCentsClamped(owner.binding.codAmountInput.text.toString())
					params.cod_enabled = true
				} else {
					params.cod_enabled = false
				}
				params.settlement_type = owner.placeOrder.settlement_type
				params.insureExpressCategory = owner.placeOrder.insureExpressCategory
				params.insureCustomerChannelCategory = 1
				if (owner.binding.services.declaredValue > 0) {
					owner.insureDialog?.setInsureData(
						owner.binding.services.insuranceValue,
						owner.binding.services.declaredValue.toInt(),
						// 同步物品描述
						owner.placeOrder?.otherArticleDesc,
						params
						)
				} else {
					owner.insureDialog?.setInsureData(null, null, owner.placeOrder?.otherArticleDesc, params)
				}
			}

		} else {

			// Unlike the false branch of InitListener20, this branch leaves placeOrder's insured,
			// insure_amount and insure_declare_value untouched.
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
