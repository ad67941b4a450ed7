/*
 * Handles the insurance dialog's two buttons, chosen by buttonType. Type 0 checks the form and,
 * once it passes, dismisses the dialog and reports the owner's category, insurance type, amount
 * and item name through its callback with a false flag. Any other type dismisses the dialog and
 * reports four nulls with a true flag.
 */
package com.velmebex.express.freight

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatEditText

import com.velmebex.express.R
import com.velmebex.express.placeorder.isParsableDouble

import org.jetbrains.anko.support.v4.toast

/**
 * OnClickListener implementation for dialog button clicks.
 */
class DialogButtonClickListener2(val owner: InsuranceDialog, val buttonType: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (buttonType) {
            0 -> {
                if (listOf("MY", "PH").contains("TH") && TextUtils.isEmpty(owner.itemName)) {
                    owner.toast(R.string.please_input_item_name_d)
                } else if (!(owner.binding.checkbox as CheckBox).isChecked) {
                    (owner.binding.checkbox as CheckBox).performClick()
                } else {
                    // 验证价值
                    val amount = (owner.binding.fcdEdit as AppCompatEditText).text?.toString()
                    // An empty, unparsable, zero or below-minimum value is replaced by
                    // owner.minAmount instead of being submitted, so the user must tap again. For
                    // example, with minAmount 10.0, "5" becomes "10.0" and the dialog stays open.
                    if (amount == null || amount.isEmpty() || !isParsableDouble(amount) || amount.toDouble() == 0.0 || amount.toDouble() < owner.minAmount) {
                        (owner.binding.fcdEdit as AppCompatEditText).setText(owner.minAmount.toString())
                    } else {
                        owner.dismiss()
                        owner.callback?.onResult(
                            owner.categoryId,
                            owner.insuranceType,
                            owner.amount,
                            owner.itemName,
                            false
                        )
                    }
                }
            }
            else -> {
                owner.dismiss()
                owner.callback?.onResult(null, null, null, null, true)
            }
        }
    }
}
