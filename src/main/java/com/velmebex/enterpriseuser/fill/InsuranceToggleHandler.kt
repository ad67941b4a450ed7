/*
 * Turning insurance on delegates to addInsurance with a dispatching callback. Turning it off
 * unchecks the insurance tab, refreshes the shown text and reprices.
 */
package com.velmebex.enterpriseuser.fill

import app.callbacks.DispatchingCallback

internal class InsuranceToggleHandler(private val fragment: BaseFillFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            fragment.addInsurance(DispatchingCallback(fragment, 17))
        } else {
            fragment.binding.insuranceTab.setCheck(isChecked)
            fragment.whetherShowText()
            fragment.getPriceFee()
        }
    }
}
