/*
 * Turns an insurance-quote response into a RecommendBoxShieldDialog. The callback passed to
 * AppUtils.handleSingleSuccess builds the dialog, attaches a PlaceOrderCallback holding the data,
 * fills in the fee text and amount, and shows the dialog through the fragment's child fragment
 * manager.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

class InsureResultListener(private val fragment: BasePlaceOrderFragment) : (SingleResult<*>) -> Unit {
    override operator fun invoke(it: SingleResult<*>) {
        AppUtils.handleSingleSuccess(it) { _: Int, _: String, data: OpdInsureData? ->
            val dialog = RecommendBoxShieldDialog().also {
                it.callback = PlaceOrderCallback(fragment, data, 1)
            }
            // Missing copied text becomes an empty string and a missing amount becomes 0, so the
            // dialog always gets a value.
            val text = fragment.lastCopiedText ?: ""
            val money = data?.amount ?: 0L
            dialog.feeText = text
            dialog.feeAmount = money
            dialog.show(
                fragment.childFragmentManager,
                "dialog_fragment"
            )
        }
    }
}
