/*
 * Stores the given flag on the dialog and mirrors it onto the dialog's checkbox.
 */
package com.velmebex.express.freight

class AgreementCheckCallback(private val insuranceDialog: InsuranceDialog) :
    (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        insuranceDialog.hasPresetAmount = it
        insuranceDialog.binding.checkbox.isChecked = it
    }
}
