/*
 * Handles a failed insurance calculation for the dialog. It always hides the type label first.
 * Cancellations and stale requests then stop there. Otherwise it shows a toast that the category
 * is not supported and clears the insurance choice.
 */
package com.velmebex.express.freight

import android.view.View
import com.velmebex.express.R
import com.velmebex.widget.toast.userToast

class CalculateInsureErrorCallback(
    private val insuranceDialog: InsuranceDialog,
    private val requestId: Long,
) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        insuranceDialog.binding.insuranceTypes.visibility = View.INVISIBLE
        if (it is java.util.concurrent.CancellationException) {
            return
        }
        // A newer calculation has replaced calculateVersion, so this older failure must not reset
        // the current state.
        if (requestId != insuranceDialog.calculateVersion) {
            return
        }
        insuranceDialog.userToast(insuranceDialog.getString(R.string.current_article_category_not_support_flash_care_please_cancel)
        )
        insuranceDialog.binding.checkLayout.visibility = View.GONE
        insuranceDialog.binding.checkbox.isChecked = false
        insuranceDialog.mInsuranceValue = 0
        insuranceDialog.refreshEnable()
    }
}
