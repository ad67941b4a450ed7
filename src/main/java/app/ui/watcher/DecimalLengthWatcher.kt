/*
 * Filters numeric input in an EditText as it is typed. enforceLimit deletes one character when the
 * integer part exceeds maxDecimals digits or the fraction exceeds two digits. afterTextChanged
 * then replaces any value above maxValue with maxValue and shows a toast. Each edit made through
 * the Editable fires afterTextChanged again, and the updating flag makes those nested calls return
 * at once.
 */
package app.ui.watcher

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import function.NoArgCallback
import org.jetbrains.anko.toast

class DecimalLengthWatcher(
    val editText: EditText,
    val maxDecimals: Int,
    val messageFormat: String,
    val maxValue: Long,
    val onChanged: NoArgCallback
) : TextWatcher {
    /**
     * True while this watcher is changing the text itself; both entry points return immediately
     * while it is set.
     */
    var updating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (updating || s == null) return
        // Trimming runs first, so the value compared with maxValue is the already trimmed text.
        enforceLimit(s, editText)

        if (!TextUtils.isEmpty(s.toString())) {
            //非空则比较
            /**
            * 输入框输入大于最大值时
            */
            val isNumber = try {
                s.toString().toDouble()
                true
            } catch (e: NumberFormatException) {
                false
            }
            if (isNumber) {
                val number = s.toString().toDouble()
                // Example: with maxValue 1000, typing 1500 fills 1000 into messageFormat for the
                // toast, sets the text to 1000 and moves the cursor to the end.
                if (number > maxValue) {
                    editText.context.toast(String.format(messageFormat, maxValue.toString()))
                    updating = true
                    editText.setText(maxValue.toString())
                    updating = false
                    editText.setSelection(editText.text?.length ?: 0)
                    onChanged.invoke()
                    return
                }
            }
        }
    }

    fun enforceLimit(s: Editable, editText: EditText) {
        if (updating) return
        updating = true
        try {
            val strValue = s.toString()
            val index = strValue.indexOf(".")
            val cursorPos = editText.selectionStart

            // Without a dot, the whole string counts as the integer part. With maxDecimals 5,
            // 123456 with the cursor at the end becomes 12345; with the cursor at 0, the first
            // character is removed instead.
            if (index < 0) {
                // 没有"."，检查总长度
                if (strValue.length > maxDecimals) {
                    if (cursorPos == 0) {
                        s.delete(0, 1)
                    } else {
                        s.delete(cursorPos - 1, cursorPos)
                    }
                }
            } else {
                // 有"."，检查整数部分和小数位数
                // 限制整数部分最大位数
                if (index > maxDecimals) {
                    if (cursorPos == 0) {
                        s.delete(0, 1)
                    } else {
                        s.delete(cursorPos - 1, cursorPos)
                    }
                }

                // 限制小数位数为2位
                if (strValue.length - index - 1 > 2) {
                    // With the cursor at 0 the last character is removed, otherwise the one before
                    // the cursor, so 12.345 typed at the end becomes 12.34.
                    if (cursorPos == 0) {
                        s.delete(strValue.length - 1, strValue.length)
                    } else {
                        s.delete(cursorPos - 1, cursorPos)
                    }
                }
            }
            onChanged.invoke()
        } finally {
            updating = false
        }
    }
}
