package com.velmebex.express.freight

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * The item-name field of the insurance dialog (FillTextWatcher2's kind 3, moved here).
 */
class InsuranceItemNameWatcher(val target: InsuranceDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
                val theInsuranceDialog = target
                // Whitespace-only input stores null rather than a blank name. Other input is
                // stored trimmed, so "  box " becomes "box".
                theInsuranceDialog.itemName =
                    if (TextUtils.isEmpty(s.toString().trim())) null else s.toString().trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
