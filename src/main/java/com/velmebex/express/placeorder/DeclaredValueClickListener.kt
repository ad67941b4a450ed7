/*
 * Handles a tap on the declared-value area of serviceInsured. When a positive declared value is
 * already set, it opens freightSelector and preloads it with the current insurance and declared
 * values, the article description and order details copied from placeOrder. A tap with a declared
 * value of zero or below does nothing.
 */
package com.velmebex.express.placeorder

import com.velmebex.widget.services.ServicesTabLayout

class DeclaredValueClickListener(private val mFragment: ServiceAndChargeFragment) :
    (ServicesTabLayout) -> Unit {
    override fun invoke(layout: ServicesTabLayout) {
        if (mFragment.binding.serviceInsured.getDeclaredValue() > 0) {
            mFragment.apply {
                freightSelector?.show(childFragmentManager, "dialog_fragment")
                val insuranceParamsData = InsuranceParamsData()
                insuranceParamsData.mTypeData = placeOrder?.mTypeData
                insuranceParamsData.mWeightValue = placeOrder?.mWeightValue
                insuranceParamsData.mLength = placeOrder?.mLength
                insuranceParamsData.mWidth = placeOrder?.mWidth
                insuranceParamsData.mHeight = placeOrder?.mHeight
                insuranceParamsData.mTypeData = placeOrder?.mTypeData
                // If placeOrder is null, the COD amount defaults to 0 and COD enabled defaults to
                // false instead of null, while the other copied fields stay null.
                insuranceParamsData.cod_amount = placeOrder?.cod_amount ?: 0
                insuranceParamsData.cod_enabled = placeOrder?.cod_enabled ?: false
                insuranceParamsData.settlement_type = placeOrder?.settlement_type
                insuranceParamsData.insureExpressCategory = placeOrder?.insureExpressCategory
                // The customer channel category is fixed at 1 for every request built here.
                insuranceParamsData.insureCustomerChannelCategory = 1
                //set default insure value
                if (binding.serviceInsured.getDeclaredValue() > 0) {
                    // The declared value is narrowed with toInt() before it is passed alongside
                    // the insurance value.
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
