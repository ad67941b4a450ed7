/*
 * Passes an insurance-amount response to AppUtils.handleSingleSuccess with a callback that takes
 * the OpdInsureData payload and updates the fragment's insurance tab.
 */
package com.velmebex.express.placeorder

import app.component.MessageUtilsKt
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
import com.velmebex.widget.services.ServicesTabLayout

class InsureAmountListener(
    private val fragment: BasePlaceOrderFragment,
) : (SingleResult<*>) -> Unit {
    /**
     * On success, writes the returned amount into opdInsureTab as text from
     * formatCentsLong.
     */
    override operator fun invoke(it: SingleResult<*>) {
        AppUtils.handleSingleSuccess(it) { _: Int, _: String, data: OpdInsureData? ->
            val layout = fragment.binding.opdInsureTab as ServicesTabLayout
            // A null payload or null amount is shown as zero cents, so the tab is still
            // overwritten rather than keeping the previous amount.
            val amount = data?.amount ?: 0L
            layout.setAmount(
                MessageUtilsKt.formatCentsLong(
                    amount
                )
            )
        }
    }
}
