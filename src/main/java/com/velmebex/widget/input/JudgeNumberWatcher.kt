/*
 * Trims EditText input after each change to at most integerNum characters before the dot and
 * decimalNum after it. Each failed check deletes one character, usually the one left of the
 * cursor. That deletion re-runs the watcher on the shorter text. The text is never parsed, so
 * other characters pass as long as the lengths fit.
 */
package com.velmebex.widget.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 用来控制输入框小数点后几位
 *   mEditText.addTextChangedListener(JudgeNumberWatcher(mEditText,6,2))
 *   @share EditText
 *   integerNum    最大整数长度
 *   decimalNum     要保留的小数位数
 */
class JudgeNumberWatcher(editText: EditText, private val integerNum: Int, private val decimalNum: Int) : TextWatcher {
    private val mEditText = editText

    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            judgeNumber(s, mEditText)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun judgeNumber(edt: Editable, editText: EditText) {
        val temp = edt.toString()

        val posDot = temp.indexOf(".")
        // selectionStart is read after the edit, so index-1 is usually the character just typed.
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


}
