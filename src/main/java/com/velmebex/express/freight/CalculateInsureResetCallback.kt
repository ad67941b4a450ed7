/*
 * Handles a non-success calculation result by hiding the type label. For the current request only,
 * it also hides the check layout, unticks the box and zeroes the insurance value.
 */
package com.velmebex.express.freight

import android.view.View

class CalculateInsureResetCallback(
    private val insuranceDialog: InsuranceDialog,
    private val requestId: Long,
) : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        insuranceDialog.binding.insuranceTypes.visibility = View.INVISIBLE
        // A stale request id leaves newer results untouched.
        if (requestId != insuranceDialog.calculateVersion) {
            return
        }
        insuranceDialog.binding.checkLayout.visibility = View.GONE
        insuranceDialog.binding.checkbox.isChecked = false
        insuranceDialog.mInsuranceValue = 0
        insuranceDialog.refreshEnable()
    }
}
