package com.velmebex.express.address.parse

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

/**
 * The pasted address field: the clear icon and confirm follow its text, and a counter shows its
 * length out of 300.
 */
class AddressParseTextWatcher(val target: AddressParseFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val fragment = target
        // Clear icon is shown only while there is input
        fragment.bindingL.cleanInput.visibility =
            if (TextUtils.isEmpty(fragment.bindingL.addressCopied.text)) View.INVISIBLE else View.VISIBLE
        // Clear-icon visibility and enabling read the field, while the counter reads s. For
        // example, 12 characters shows "12/300".
        val text: CharSequence = fragment.bindingL.addressCopied.text
        fragment.bindingL.confirmResolve.isEnabled = text.length > 0
        fragment.bindingL.addressCopiedNum.text = "${s.toString().length}/300"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
