/*
 * Keeps an EditText limited to Java regex word characters: letters, digits and underscore. It
 * moves the cursor to the end after any rewrite. Empty text is left alone.
 */
package com.velmebex.widget.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class JudgeIdInput(private val mEditText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            // One match over the whole text decides whether a rewrite is needed.
            if (!s.matches(Regex("^\\w+$"))) {
                // Drops every invalid character. The new text fires this watcher again and passes.
                val filtered = s.replace(Regex("\\W"), "")
                mEditText.setText(filtered)
                mEditText.setSelection(filtered.length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
