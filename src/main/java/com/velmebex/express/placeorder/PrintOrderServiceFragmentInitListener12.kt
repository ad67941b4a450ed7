/*
 * Handles toggling of the opd insurance tab. Checking waits on the beneficiary check, while
 * unchecking clears the tab at once. The tab's checked state is then copied into printOrderData's
 * opd_insure_enabled, which is skipped when the data is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.placeorder.PrintOrderServiceFragment.Companion.checkBeneficiary

internal class PrintOrderServiceFragmentInitListener12(
    private val owner: PrintOrderServiceFragment,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            // 勾选，需要判断当前是否可以勾选
            owner.checkBeneficiary(PrintOrderServiceFragmentInitListener12Lambda1(owner))
        } else {
            owner.binding.opdInsuranceTab.setCheck(false)
        }
        owner.printOrderData?.let {
            it.opd_insure_enabled = owner.binding.opdInsuranceTab.isServicesChecked
        }
    }
}
