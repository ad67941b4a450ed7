package com.velmebex.express.freight

import android.graphics.Color
import android.widget.CheckBox
import android.widget.CompoundButton

/**
 * Couples the insurance check box to the confirm button; checking it before an amount is preset
 * opens the agreement instead.
 */
class InsuranceCheckedListener(
    val owner: InsuranceDialog
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Checking without a preset amount is undone here and the agreement dialog opens instead;
        // unchecking inside this call notifies no listener, so the confirm button keeps its state.
        if (isChecked && !owner.hasPresetAmount) {
            (owner.binding.checkbox as CheckBox).isChecked = false
            AgreementDialog(
                owner.requireActivity(),
                owner.categoryId,
                ViewPreparedCheckCallback(owner)
            )
            return
        }
        owner.binding.confirm.isEnabled = isChecked
        owner.binding.confirm.setTextColor(
            Color.parseColor(
                if (isChecked) {
                    "#0190FD"
                } else {
                    "#666666"
                }
            )
        )
    }
}
