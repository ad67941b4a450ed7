/*
 * Runs only when the declared value is above zero: it shows the freight picker, then hands it
 * insurance data built from the COD field and the order's settlement type and insurance category.
 * A zero or negative declared value makes the click do nothing.
 */
package com.velmebex.express.order.print

import com.velmebex.express.placeorder.AmountUtils
import com.velmebex.express.placeorder.InsuranceParamsData
import com.velmebex.widget.services.ServicesTabLayout

internal class InsuranceClickHandler(private val fragment: BasePrintOrderFragment) :
    Function1<ServicesTabLayout, Unit> {

    override fun invoke(it: ServicesTabLayout) {
        if (fragment.binding.servicesTab.declaredValue > 0) {
            fragment.freightPicker?.show(fragment.childFragmentManager, "dialog_fragment");
            val data = InsuranceParamsData()
            // COD is enabled only when the field text passes the long-range check, and the amount
            // is then parsed as clamped cents. Otherwise cod_amount is never set here.
            if (AmountUtils.isWithinLongRange(fragment.binding.etCodAmount.text.toString())) {
                data.cod_amount =
                    AmountUtils.parseCentsClamped(
                        fragment.binding.etCodAmount.text.toString()
                    )
                data.cod_enabled = true
            } else {
                data.cod_enabled = false
            }
            data.settlement_type = fragment.printOrderData.settlement_type
            data.insureExpressCategory =
                fragment.printOrderData.insure_express_category
            data.insureCustomerChannelCategory = 2
            // This repeats the outer check, so once the picker has been shown this branch always
            // runs.
            if (fragment.binding.servicesTab.declaredValue > 0) {
                fragment.freightPicker?.setInsureData(
                    fragment.binding.servicesTab.insuranceValue,
                    fragment.binding.servicesTab.declaredValue.toInt(),
                    fragment.printOrderData.otherArticleDesc,
                    data
                )
            }
        }
    }
}
