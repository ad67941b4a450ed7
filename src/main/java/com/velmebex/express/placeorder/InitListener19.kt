/*
 * Handles a tap on the services tab by opening the insurance dialog, tagged "dialog_fragment", and
 * then loading it with the order's current data. The parcel type, weight, dimensions, settlement
 * type and express category are copied from placeOrder into a fresh InsuranceParamsData, along
 * with the COD amount when its input allows it.
 */
package com.velmebex.express.placeorder

import com.velmebex.widget.services.ServicesTabLayout

internal class InitListener19(private val owner: BasePlaceOrderFragment) : (ServicesTabLayout) -> Unit {

    override fun invoke(it: ServicesTabLayout) {

        // Nothing happens unless the services view already holds a declared value above zero.
        if (owner.binding.services.declaredValue > 0){

            owner.insureDialog?.show(owner.childFragmentManager, "dialog_fragment")

            val params = InsuranceParamsData()
            params.mTypeData = owner.placeOrder.mTypeData
            params.mWeightValue = owner.placeOrder.mWeightValue
            params.mLength = owner.placeOrder.mLength
            params.mWidth = owner.placeOrder.mWidth
            params.mHeight = owner.placeOrder.mHeight
            params.mTypeData = owner.placeOrder.mTypeData
            // cod_enabled follows the isWithinLongRange check on the COD text; when that check
            // fails, cod_amount keeps its InsuranceParamsData default.
            if (isWithinLongRange(owner.binding.codAmountInput.text.toString())) {
                params.cod_amount = parseCentsClamped(owner.binding.codAmountInput.text.toString())
                params.cod_enabled = true
            } else {
                params.cod_enabled = false
            }
            params.settlement_type = owner.placeOrder.settlement_type
            params.insureExpressCategory = owner.placeOrder.insureExpressCategory

            params.insureCustomerChannelCategory = 1
            // The dialog receives the insurance value, the declared value truncated by toInt, and
            // the article description.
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
    }
}
