/*
 * Limits numeric input in an EditText. A parsable value above 50000 is replaced by 50000 and a
 * toast is shown. Otherwise the text is trimmed to at most integerNum characters before the dot
 * and decimalNum after it. Each violation removes one character, usually the one left of the
 * cursor. That deletion re-runs the watcher until the text fits.
 */
package com.velmebex.widget.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.velmebex.widget.toast.userToast

class CogsJudgeNumberWatcher(val editText: EditText, private val integerNum: Int, private val decimalNum: Int, val toast: String) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            if (s.toString().isNotEmpty() && isNumber(s.toString()) && s.toString().toDouble() > 50000) {
                editText.context.userToast(toast)
                editText.setText("50000")
                editText.setSelection(editText.text?.length ?: 0)
            } else {
                judgeNumber(s, editText)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun judgeNumber(edt: Editable, editText: EditText) {
        val temp = edt.toString()

        val posDot = temp.indexOf(".")
        val index = editText.selectionStart
        //小数点前最大整数长度
        if (posDot < 0) {
            if (temp.length <= integerNum) {
                return
            } else {
                if (index == 0) {
                    edt.delete(0, 1)
                } else {
                    edt.delete(index - 1, index)
                }
                return
            }
        }
        // With integerNum 6, "1234567.5" has its dot at index 7, so one character is removed.
        if (posDot > integerNum) {
            if (index == 0) {
                edt.delete(0, 1)
            } else {
                edt.delete(index - 1, index)
            }
            return
        }

        //最多小数点后几位，如果lenght的长度大于需要的看长度就去掉后面的一位小数
        if (temp.length - posDot - 1 > decimalNum) {
            if (index == 0) {
                edt.delete(temp.length - 1, temp.length)
            } else {
                edt.delete(index - 1, index)
            }
            return
        }

    }

    fun isNumber(text: String): Boolean {
        return try {
            text.toDouble()
            true
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            false
        }
    }
}
