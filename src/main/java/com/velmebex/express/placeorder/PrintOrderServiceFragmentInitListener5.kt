/*
 * Handles toggling of the insurance tab. Checking waits on the beneficiary check. Unchecking
 * clears the tab, the other-article text and both value boxes. The tab's checked state is then
 * copied into insured.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.placeorder.PrintOrderServiceFragment.Companion.checkBeneficiary

internal class PrintOrderServiceFragmentInitListener5(
    private val owner: PrintOrderServiceFragment,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            // 勾选，需要判断当前是否可以勾选
            owner.checkBeneficiary(PrintOrderServiceFragmentInitListener5Lambda1(owner))
        } else {
            owner.binding.insuranceTab.setCheck(false)
            owner.printOrderData?.otherArticleDesc = null
            val insuranceTab = owner.binding.insuranceTab
            insuranceTab.declaredValueBox = 0L
            insuranceTab.insuranceValueBox = 0
        }
        owner.printOrderData?.let {
            it.insured = owner.binding.insuranceTab.isServicesChecked
        }
        // Whenever the tab ends up unchecked, the order's declared value and insured amount are
        // zeroed as well, so no old amounts stay in printOrderData.
        if (!owner.binding.insuranceTab.isServicesChecked) {
            owner.printOrderData?.insure_declare_value = 0
            owner.printOrderData?.insure_amount = 0
        }
    }
}
