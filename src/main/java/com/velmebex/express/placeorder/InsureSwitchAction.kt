/*
 * Reacts to the insurance switch. Index 0 clears every insurance field on placeOrder and resets
 * the insurance tab and dialog. Any other index sets insurance category 1 and recalculates the
 * premium from the stored declared value. Both paths then refresh the insured agreement and
 * request a new price.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import com.velmebex.widget.services.ServicesTabLayout

class InsureSwitchAction(private val fragment: BasePlaceOrderFragment) : (Int) -> Unit {
    override operator fun invoke(index: Int) {
        fragment.isPriceAutoRefresh = true
        // 0 means the insurance was switched off
        if (index == 0) {
            fragment.placeOrder.insured = false
            fragment.placeOrder.insure_amount = 0
            fragment.placeOrder.insure_declare_value = 0L
            fragment.placeOrder.insureExpressCategory = null
            (fragment.binding.insureServicesTab as ServicesTabLayout).mServicesTitle
                .text = fragment.getString(R.string.flash_care_txt)
            (fragment.binding.insureServicesTab as ServicesTabLayout).setCheck(false)
            // Zeroing the tab's declared and insured boxes keeps the UI in step with the
            // placeOrder fields cleared above.
            val layout = fragment.binding.insureServicesTab as ServicesTabLayout
            layout.declaredValueBox = 0L
            layout.insuranceValueBox = 0
            fragment.insureDialog?.reset()
        } else {
            // checked
            (fragment.binding.insureServicesTab as ServicesTabLayout).mServicesTitle
                .text = fragment.getString(R.string.flash_care_txt)
            fragment.placeOrder.insureExpressCategory = 1
            // A null declared value is treated as 0, so switching on before any value was entered
            // calls calculateInsure(0).
            val value = fragment.placeOrder.insure_declare_value ?: 0L
            fragment.calculateInsure(value)
        }

        // Runs after either branch has updated placeOrder, so it sees the new insured state
        // whether insurance was switched on or off.
        fragment.initInsuredAgreement()

        // update price
        fragment.getPriceFee()
    }
}
