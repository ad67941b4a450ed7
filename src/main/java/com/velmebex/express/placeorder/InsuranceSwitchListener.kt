/*
 * When insurance is turned on, the change is routed to checkBeneficiary with a ShowInsuranceDialog
 * callback. When it is turned off, serviceInsured's check and value boxes are reset, the article
 * description is cleared on non-air-transport orders and the fee is recomputed.
 */
package com.velmebex.express.placeorder

class InsuranceSwitchListener(private val mFragment: ServiceAndChargeFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            mFragment.visibilitySwitch
            mFragment.checkBeneficiary(ShowInsuranceDialog(mFragment))
        } else {
            mFragment.binding.serviceInsured.apply {
                setCheck(false)
                declaredValueBox = 0
                insuranceValueBox = 0
            }
            mFragment.placeOrder?.let {
                if (!it.airTransport) {
                    it.otherArticleDesc = null
                }
            }
            mFragment.getPriceFee()
        }
    }
}
