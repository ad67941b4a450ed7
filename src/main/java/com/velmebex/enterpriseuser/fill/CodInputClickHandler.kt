package com.velmebex.enterpriseuser.fill

import com.velmebex.common.getTrimmedText
import com.velmebex.express.R
import kotlin.reflect.x_2

internal class CodInputClickHandler(private val fragment: BaseFillFragment)
    : (android.widget.TextView) -> Unit {
    override fun invoke(it: android.widget.TextView) {
        // Checks run in order and stop at the first problem. Only the last two branches go on to
        // restriction or saving.
        if (fragment.mTypeData == null) {
            x_2.k(fragment, R.string.type_or_weight_is_null)
        } else if (fragment.mReceiverAddressData == null) {
            x_2.k(fragment, R.string.hintNoReceiverAddress)
        } else if (!fragment.binding.codInput.getTrimmedText().isNullOrEmpty() && !fragment.isNumber) {
            x_2.k(fragment, R.string.codNumberLess1)
        } else if (fragment.mRestrictedEnable == true) {
            fragment.restrictLargeCargo(true)
        } else {
            fragment.saveParcelData()
        }
    }
}
