/*
 * Validates the parcel form when the COD input is clicked. It checks the type, then the receiver
 * address, then the COD value, and toasts the first failure. Only when all three pass does it
 * restrict large cargo or save the parcel data.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.common.getTrimmedText
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

internal class CodInputClickHandler(private val fragment: BaseFillFragment)
    : (android.widget.TextView) -> Unit {
    override fun invoke(it: android.widget.TextView) {
        if (fragment.mTypeData == null) {
            fragment.toast(R.string.type_or_weight_is_null)
        } else if (fragment.mReceiverAddressData == null) {
            fragment.toast(R.string.hintNoReceiverAddress)
        } else if (!fragment.binding.codInput.getTrimmedText().isNullOrEmpty() && !fragment.isNumber) {
            fragment.toast(R.string.codNumberLess1)
        } else if (fragment.mRestrictedEnable == true) {
            fragment.restrictLargeCargo(true)
        } else {
            fragment.saveParcelData()
        }
    }
}
