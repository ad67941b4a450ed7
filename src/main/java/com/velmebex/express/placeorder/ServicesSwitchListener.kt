/*
 * Turning services on leaves the check state to checkBeneficiary's callback, while turning them
 * off clears it directly. Either way the fee is recomputed.
 */
package com.velmebex.express.placeorder

class ServicesSwitchListener(private val mFragment: ServiceAndChargeFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            mFragment.checkBeneficiary(ServicesCheckSync(mFragment))
        } else {
            mFragment.binding.beneficiaryServices.check = false
        }
        mFragment.getPriceFee()
    }

}
