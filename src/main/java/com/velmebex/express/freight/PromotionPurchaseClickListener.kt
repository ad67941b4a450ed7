package com.velmebex.express.freight

import android.view.View
import android.widget.CheckBox
import com.velmebex.express.R

/**
 * The promotion dialog's purchase button: hands each offered option's check state to onConfirm.
 */
class PromotionPurchaseClickListener(private val dialog: PromotionDialog, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        // A hidden option is passed as null rather than false, so the callback can tell
        // hidden from unchecked.
        val insuranceCheck = if (dialog.insuranceVisible) {
            view.findViewById<CheckBox>(R.id.dialog_promotion_insurance_check).isChecked
        } else {
            null
        }
        val freightCheck = if (dialog.freightVisible) {
            view.findViewById<CheckBox>(R.id.dialog_promotion_freight_check).isChecked
        } else {
            null
        }
        val speedCheck = if (dialog.speedVisible) {
            view.findViewById<CheckBox>(R.id.dialog_promotion_speed_check).isChecked
        } else {
            null
        }
        val opdCheck = if (dialog.opdVisible) {
            view.findViewById<CheckBox>(R.id.dialog_promotion_opd_check).isChecked
        } else {
            null
        }
        dialog.onConfirm?.invoke(insuranceCheck, freightCheck, speedCheck, opdCheck)
        // onConfirm always runs first. The dialog closes only when at least one visible
        // box is checked; otherwise it stays open.
        if (insuranceCheck == true || freightCheck == true || speedCheck == true || opdCheck == true) {
            dialog.dismiss()
        }
    }
}
