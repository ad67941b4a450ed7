package com.velmebex.express.operation

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.velmebex.express.R

/**
 * The note watcher of RevisionTimeFragment (enterpriseuser.fill.FillTextWatcher2's kind 5, moved
 * here): Confirm is enabled while the note holds text.
 */
class RevisionTimeTextWatcher(val target: RevisionTimeFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val theRevisionTimeFragment = target
        val confirmButton = theRevisionTimeFragment.rootView.findViewById<Button>(R.id._confirm)
        val editText: EditText? =
            theRevisionTimeFragment.rootView.findViewById<EditText>(R.id.editText)
        // This reads the field from the root view rather than s. A missing editText leaves
        // confirm disabled.
        confirmButton.isEnabled = !TextUtils.isEmpty(editText?.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
