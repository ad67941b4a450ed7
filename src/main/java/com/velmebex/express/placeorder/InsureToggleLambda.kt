/*
 * Handles toggling the freight insurance option and then copies the tab's resulting state into the
 * order data.
 */
package com.velmebex.express.placeorder

import com.velmebex.widget.services.ServicesTabLayout

class InsureToggleLambda(private val fragment: PrintOrderServiceFragment) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            // Turning it on goes through checkBeneficiary with an InsureCheckedLambda, while
            // turning it off unchecks the tab directly.
            fragment.checkBeneficiary(InsureCheckedLambda(fragment))
        } else {
            (fragment.binding.freightInsureServices as ServicesTabLayout).setCheck(false)
        }
        // The stored value comes from the tab, not from isChecked, and nothing is stored when
        // printOrderData is null.
        fragment.printOrderData?.freight_insure_enabled = (fragment.binding.freightInsureServices as ServicesTabLayout).isServicesChecked()
    }
}
