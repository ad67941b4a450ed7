/*
 * Reacts to the insuranceServices switch. Turning it off clears the check state and both value
 * boxes, drops the article description on non-air orders and recomputes the price. Turning it on
 * hands numCogsAmount to calculateInsure.
 */
package com.velmebex.express.placeorder

class CalculateInsureSwitch(
    private val mFragment: ServiceAndChargeFragment,
    private val numCogsAmount: Long
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (!checked) {
            mFragment.binding.insuranceServices.apply {
                check = false
                declaredValueBox = 0
                insuranceValueBox = 0
            }
            mFragment.placeOrder?.let {
                if (!it.airTransport) {
                    it.otherArticleDesc = null
                }
            }
            mFragment.getPriceFee()
        } else {
            mFragment.calculateInsure(numCogsAmount)
        }
    }

}
