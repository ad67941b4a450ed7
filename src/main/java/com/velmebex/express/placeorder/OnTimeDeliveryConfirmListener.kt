/*
 * On a result of exactly 1, sets the order's express_category to 2, clears onTimeDeliveryFlag and
 * recomputes the price; any other result does nothing.
 */
package com.velmebex.express.placeorder

class OnTimeDeliveryConfirmListener(private val fragment: ServiceAndChargeFragment) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result == 1) {
            fragment.apply {
                placeOrder?.express_category = 2
                placeOrder?.onTimeDeliveryFlag = false
            }
            fragment.getPriceFee()
        }
    }

}
