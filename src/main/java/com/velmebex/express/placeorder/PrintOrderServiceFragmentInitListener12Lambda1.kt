/*
 * Sets the opd insurance tab's check to the beneficiary check result: checked when true, unchecked
 * when false.
 */
package com.velmebex.express.placeorder

internal class PrintOrderServiceFragmentInitListener12Lambda1(
    private val owner: PrintOrderServiceFragment,
) : (Boolean) -> Unit {
    override fun invoke(hasBeneficiary: Boolean) {
        if (hasBeneficiary) {
            owner.binding.opdInsuranceTab.setCheck(true)
        } else {
            owner.binding.opdInsuranceTab.setCheck(false)
        }
    }
}
