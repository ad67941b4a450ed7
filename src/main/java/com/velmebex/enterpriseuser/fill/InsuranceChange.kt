/*
 * On check, hands insurance setup to addInsurance with a ViewDispatcher. On uncheck, disables the
 * insurance flag, updates the shown text and refetches the price.
 */
package com.velmebex.enterpriseuser.fill

import callbacks.ViewDispatcher

internal class InsuranceChange(val fragment: BaseFillFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(isChecked: Boolean, isHumanChecked: Boolean) {
        if (isChecked) {
            fragment.addInsurance(ViewDispatcher(fragment, 16))
        } else {
            fragment.mOpdInsureEnabled = false
            fragment.whetherShowText()
            fragment.getPriceFee()
        }
    }
}
