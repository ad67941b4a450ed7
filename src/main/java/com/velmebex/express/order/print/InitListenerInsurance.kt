/*
 * Reacts to the insurance toggle on the print-order fragment. When it is switched on, it opens the
 * freight picker and builds COD and settlement parameters. If a declared value is already set, it
 * passes the current insurance and declared values to the picker. When it is switched off, it
 * clears the insurance fields on the order data and the services view, resets the picker and drops
 * the article description.
 */
package com.velmebex.express.order.print

import com.velmebex.express.placeorder.InsuranceParamsData
import com.velmebex.express.placeorder.PlaceOrderUtils

internal class InitListenerInsurance(
    private val fragment: BasePrintOrderFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(invoke: Boolean) {
        if (invoke) {
            fragment.freightPicker?.show(fragment.childFragmentManager,"dialog_fragment")
            val insuranceParamsData = InsuranceParamsData()
            // COD is enabled only when the amount text passes the long-range check. Otherwise the
            // flag is set to false and cod_amount keeps its default.
            if(PlaceOrderUtils.isWithinLongRange(fragment.binding.codAmount.text.toString())){
                insuranceParamsData.cod_amount= PlaceOrderUtils.parseCentsClamped(fragment.binding.codAmount.text.toString())
                insuranceParamsData.cod_enabled=true
            }else{
                insuranceParamsData.cod_enabled=false
            }
            insuranceParamsData.settlement_type=fragment.printOrderData.settlement_type
            insuranceParamsData.insureExpressCategory=fragment.printOrderData.insure_express_category
            // Data is pushed to the picker only for a positive declared value, so a zero value
            // leaves the picker as it was just shown. The declared value is truncated with toInt.
            if(fragment.binding.services.declaredValue>0){
                fragment.freightPicker?.setInsureData(fragment.binding.services.insuranceValue, fragment.binding.services.declaredValue.toInt(),fragment.printOrderData.otherArticleDesc,insuranceParamsData)
            }
        } else {
            fragment.printOrderData.insured = false
            fragment.printOrderData.insure_amount = 0L
            fragment.printOrderData.insure_declare_value = 0L
            fragment.binding.services.check = false
            fragment.binding.services.declaredValueBox=0L
            fragment.binding.services.insuranceValueBox=0
            fragment.freightPicker?.reset()
            fragment.printOrderData.otherArticleDesc=null
        }
    }
}
