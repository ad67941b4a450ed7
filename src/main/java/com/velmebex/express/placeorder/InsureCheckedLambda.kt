/*
 * Callback for checkBeneficiary that sets the freight insurance services tab's check state to
 * exactly the boolean it receives.
 */
package com.velmebex.express.placeorder

import com.velmebex.widget.services.ServicesTabLayout

class InsureCheckedLambda(private val fragment: PrintOrderServiceFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // 设置服务栏是否勾选
        if (isChecked) {
            (fragment.binding.freightInsureServices as ServicesTabLayout).setCheck(true)
        } else {
            (fragment.binding.freightInsureServices as ServicesTabLayout).setCheck(false)
        }
    }
}
