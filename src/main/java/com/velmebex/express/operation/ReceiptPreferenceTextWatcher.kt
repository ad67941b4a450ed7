package com.velmebex.express.operation

import android.text.Editable
import android.text.TextWatcher

/**
 * The remarks watcher of ReceiptPreferenceDialog (enterpriseuser.fill.FillTextWatcher2's kind 4,
 * moved here): counts the remarks and rechecks the confirm button.
 */
class ReceiptPreferenceTextWatcher(val target: ReceiptPreferenceDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Null input shows "0/50". The counter is set before the confirm state is
        // refreshed.
        target.remarksCountText.text = "${s?.length ?: 0}/50"
        target.setTagSelected()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
