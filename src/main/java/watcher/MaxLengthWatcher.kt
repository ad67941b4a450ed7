package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the whole-number part of a decimal input (the digits before ".") at most [maxLength]
 * digits: a digit typed past the limit is taken out again.
 */
class MaxLengthWatcher(private val editText: EditText, private val maxLength: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val text = s.toString()
        val pointIndex = text.indexOf('.')
        val wholeLength = if (pointIndex < 0) text.length else pointIndex
        if (wholeLength > maxLength) {
            val cursor = editText.selectionStart
            // the character just typed stands before the cursor; with no cursor, the last one goes
            if (cursor in 1..s.length) s.delete(cursor - 1, cursor) else s.delete(s.length - 1, s.length)
        }
    }
}
