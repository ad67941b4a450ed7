/*
 * Clears the order's insured flag, amounts and insure category, then asks the fragment to
 * recompute the price; totalCount is ignored.
 */
package com.velmebex.express.placeorder

class InsureResetCallback(private val fragment: ServiceAndChargeFragment) : (Int) -> Unit {

    override fun invoke(totalCount: Int) {
        // isRateLoaded copies opd_insure_enabled and becomes false when the order or the flag is
        // null.
        fragment.isRateLoaded = fragment.placeOrder?.opd_insure_enabled == true
        fragment.placeOrder?.insured = false
        fragment.placeOrder?.insure_amount = 0
        fragment.placeOrder?.insure_declare_value = 0
        fragment.placeOrder?.insureExpressCategory = null
        fragment.getPriceFee()
    }

}
