/*
 * Handles the serviceInsured switch. Unchecking resets the switch and both value boxes to 0, drops
 * the other-article description unless the order is air transport, and recomputes the price
 * through getPriceFee. Checking opens freightSelector and fills it with order details from
 * placeOrder. The current insurance and declared values are passed when a declared value is set,
 * and nulls otherwise.
 */
package com.velmebex.express.placeorder

class InsuranceSwitchHandler(private val mFragment: ServiceAndChargeFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (!checked) {
            mFragment.binding.serviceInsured.apply {
                setCheck(false)
                declaredValueBox = 0
                insuranceValueBox = 0
            }
            mFragment.placeOrder?.let {
                // Air-transport orders keep otherArticleDesc even when insurance is switched off.
                if (!it.airTransport) {
                    it.otherArticleDesc = null
                }
            }
            // This runs after the resets, so the fee is computed without insurance.
            mFragment.getPriceFee()
        } else {
            mFragment.apply {
                freightSelector?.show(childFragmentManager, "dialog_fragment")
                val insuranceParamsData = InsuranceParamsData()
                insuranceParamsData.mTypeData = placeOrder?.mTypeData
                insuranceParamsData.mWeightValue = placeOrder?.mWeightValue
                insuranceParamsData.mLength = placeOrder?.mLength
                insuranceParamsData.mWidth = placeOrder?.mWidth
                insuranceParamsData.mHeight = placeOrder?.mHeight
                insuranceParamsData.mTypeData = placeOrder?.mTypeData
                insuranceParamsData.cod_amount = placeOrder?.cod_amount ?: 0
                insuranceParamsData.cod_enabled = placeOrder?.cod_enabled ?: false
                insuranceParamsData.settlement_type = placeOrder?.settlement_type
                insuranceParamsData.insureExpressCategory = placeOrder?.insureExpressCategory
                insuranceParamsData.insureCustomerChannelCategory = 1
                //set default insure value
                if (binding.serviceInsured.getDeclaredValue() > 0) {
                    freightSelector?.setInsureData(
                        binding.serviceInsured.getInsuranceValue(),
                        binding.serviceInsured.getDeclaredValue().toInt(),
                        placeOrder?.otherArticleDesc, insuranceParamsData
                    )
                } else {
                    // With no positive declared value, the insurance and declared values go in as
                    // null, but the description and order parameters are still passed. The dialog
                    // therefore always receives insurance data.
                    freightSelector?.setInsureData(
                        null, null, placeOrder?.otherArticleDesc, insuranceParamsData
                    )
                }
            }
        }
    }

}
