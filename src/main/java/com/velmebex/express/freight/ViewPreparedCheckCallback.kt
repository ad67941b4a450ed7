/*
 * Copies the given flag into the dialog's preset-amount state and into its checkbox's checked
 * state.
 */
package com.velmebex.express.freight

class ViewPreparedCheckCallback(private val insuranceDialog: InsuranceDialog) :
    (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        insuranceDialog.hasPresetAmount = it
        insuranceDialog.binding.checkbox.isChecked = it
    }
}
