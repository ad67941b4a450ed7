/*
 * Routes a click by buttonType: type 0 treats owner as an InsuranceLayout and runs its beneficiary
 * check, and any other type dismisses owner as a PromotionDialog.
 */
package com.velmebex.express.freight

import android.view.View

/**
 * OnClickListener shared by InsuranceLayout and PromotionDialog.
 */
class PromotionClickListener(val owner: Any, val buttonType: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (buttonType) {
            0 -> {
                (owner as InsuranceLayout).checkBeneficiary()
            }
            else -> (owner as PromotionDialog).dismiss()
        }
    }
}
