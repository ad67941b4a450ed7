/*
 * Callback that InsuranceSwitchListener passes to checkBeneficiary, acting on the result for
 * insurance. A false result undoes insurance the same way switching it off does: serviceInsured is
 * unchecked, both value boxes are zeroed, the article description is dropped on non-air orders and
 * the fee is recomputed. A true result opens freightSelector and builds InsuranceParamsData from
 * placeOrder. Existing values are preloaded only when the declared value is positive.
 */
package com.velmebex.express.placeorder

class ShowInsuranceDialog(private val mFragment: ServiceAndChargeFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (!checked) {
            mFragment.binding.serviceInsured.apply {
                setCheck(false)
                declaredValueBox = 0.toLong()
                insuranceValueBox = 0
            }
            mFragment.placeOrder?.let {
                if (!it.airTransport) {
                    it.otherArticleDesc = null
                }
            }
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
                // A null placeOrder gives a COD amount of 0 and COD disabled.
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
                }
            }
        }

    }
}
