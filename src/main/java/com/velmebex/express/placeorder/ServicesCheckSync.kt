/*
 * Callback that copies a boolean result onto the check state of beneficiaryServices;
 * ServicesSwitchListener passes it to checkBeneficiary.
 */
package com.velmebex.express.placeorder

class ServicesCheckSync(private val mFragment: ServiceAndChargeFragment) : (Boolean) -> Unit {
    override fun invoke(isServices: Boolean) {
        if (isServices) {
            mFragment.binding.beneficiaryServices.check = true
        } else {
            mFragment.binding.beneficiaryServices.check = false
        }
    }

}
