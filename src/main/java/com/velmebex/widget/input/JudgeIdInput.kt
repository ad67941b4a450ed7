package com.velmebex.widget.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class JudgeIdInput(private val mEditText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            // \w accepts letters, digits and underscore only.
            if (!s.matches(Regex("^\\w+$"))) {
                // Drops the last character. The new text fires this watcher again until it passes.
                mEditText.setText(s.subSequence(0, s.lastIndex))
                mEditText.setSelection(s.length - 1)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
