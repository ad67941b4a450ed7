/*
 * Handles a yes/no result for insurance. True opens the insurance dialog and fills it from the
 * order; false clears the services selection, resets the dialog and reprices with getPriceFee.
 */
package com.velmebex.express.placeorder

/**
 * Unlike InitListener20_1, true always opens the dialog, whatever insure_declare_value holds.
 */
internal class InitListener20_4(private val owner: BasePlaceOrderFragment) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (it) {

			owner.insureDialog?.show(owner.childFragmentManager, "dialog_fragment")

			val params = InsuranceParamsData()
			params.mTypeData = owner.placeOrder.mTypeData
			params.mWeightValue = owner.placeOrder.mWeightValue
			params.mLength = owner.placeOrder.mLength
			params.mWidth = owner.placeOrder.mWidth
			params.mHeight = owner.placeOrder.mHeight
			params.mTypeData = owner.placeOrder.mTypeData
			// COD is marked enabled only when the input text passes isWithinLongRange, and the
			// amount is then read from the same text by parseCentsClamped.
			if (isWithinLongRange(owner.binding.codAmountInput.text.toString())) {
				params.cod_amount = parseCentsClamped(owner.binding.codAmountInput.text.toString())
				params.cod_enabled = true
			} else {
				params.cod_enabled = false
			}

			params.settlement_type = owner.placeOrder.settlement_type
			params.insureExpressCategory = owner.placeOrder.insureExpressCategory
			params.insureCustomerChannelCategory = 1
			// With no positive declared value, the dialog gets nulls for both amounts but still
			// receives the article description and params.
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
		} else {
			owner.binding.services.check = false
			owner.binding.services.declaredValueBox = 0
			owner.binding.services.insuranceValueBox = 0
			owner.insureDialog?.reset()
			// The article description is kept for air-transport orders and dropped for all others.
			if (!owner.placeOrder.airTransport){
				owner.placeOrder.otherArticleDesc = null
			}
			owner.getPriceFee()
		}
	}

}
