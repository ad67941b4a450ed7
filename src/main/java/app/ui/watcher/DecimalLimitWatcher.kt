/*
 * Filters numeric input without a re-entry guard. A parsed value above maxValue is replaced by
 * maxValue.toString(). Otherwise the integer part is held to five digits and the fraction to two
 * by deleting one character, and onRefresh is called. Each delete or setText fires
 * afterTextChanged again on the changed text, so the checks rerun on the shorter text.
 */
package app.ui.watcher

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import function.NoArgCallback
import org.jetbrains.anko.toast

/**
 * 文本变化  Watcher
 *
 * @property editText [EditText]
 * @property messageFormat [String]
 * @property maxValue [Double]
 */
class DecimalLimitWatcher(val editText: EditText, val messageFormat: String, val maxValue: Double, val onRefresh: NoArgCallback) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (!TextUtils.isEmpty(s.toString())) {
                //非空则比较
                /**
                 * 输入框输入大于最大值时
                 */
                val isNumber = try {
                    s.toString().toDouble()
                    true
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    false
                }
                if (isNumber) {
                    val number = s.toString().toDouble()
                    if (number > maxValue) {
                        editText.context.toast(String.format(messageFormat, maxValue.toString()))
                        // maxValue is a Double, so a limit of 99999 is written as 99999.0; this
                        // call re-enters the method with that text, which then passes the length
                        // checks and calls onRefresh.
                        editText.setText(maxValue.toString())
                        editText.setSelection(editText.text?.length ?: 0)
                        return
                    }
                }
            }

            // Empty text skips the maximum check and arrives here with length 0, which passes and
            // calls onRefresh.
            val strValue = s.toString()
            val index = strValue.indexOf(".")
            val cursorPos = editText.selectionStart
            // Without a dot, more than five characters loses one: 123456 with the cursor at the
            // end becomes 12345.
            if (index < 0) {
                //没有“.”
                if (strValue.length <= 5) {
                    onRefresh.invoke();
                    //添加正常
                } else {
                    //如果此时光标处于最前面
                    if (cursorPos == 0) {
                        s.delete(0, 1)
                    } else {
                        s.delete(cursorPos - 1, cursorPos)
                    }
                    onRefresh.invoke()
                }
            } else {
                //此时有“.”
                if (index > 5) {
                    //整数部分超过5位，删除一个字符
                    if (cursorPos == 0) {
                        s.delete(0, 1)
                    } else {
                        s.delete(cursorPos - 1, cursorPos)
                    }
                    onRefresh.invoke()
                } else if (strValue.length - index - 1 <= 2) {
                    //小数点后不超过2位
                    onRefresh.invoke()
                } else {
                    // With the cursor at 0 the last character is dropped, otherwise the one before
                    // the cursor, so 1.234 typed at the end becomes 1.23.
                    if (cursorPos == 0) {
                        s.delete(strValue.length - 1, strValue.length)
                    } else {
                        s.delete(cursorPos - 1, cursorPos)
                    }
                    onRefresh.invoke()
                }
            }
        }
    }
}
