/*
 * Limits an EditText to digits, '.' and ','. An InputFilter rejects a whole insertion if any
 * character falls outside that set and reports it through a callback. Two helpers install the
 * filter once and set only text that passes the same check.
 */
package com.velmebex.widget.numberinput

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.velmebex.express.R
import org.jetbrains.anko.toast

/**
 * 限制输入字符：数字、.、,
 * @property textSupplier 获取当前文本
 * @property invalidCharCallback 非法字符回调（输入非法字符触发）
 */
internal class CodCharsInputFilter(
    private val textSupplier: () -> CharSequence? = { null },
    private val invalidCharCallback: () -> Unit = {}
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val chart = source[i]
            if (chart !in '0'..'9'
                &&
                chart != '.'
                &&
                chart != ','
            ) {
                invalidCharCallback()
                // Rejection keeps the text unchanged. For an edit the replaced span is returned:
                // typing 'a' after "12" yields "". When dest is empty, as during setText, the
                // field's current text is returned.
                return when {
                    dest.isEmpty() -> textSupplier()?.toString() ?: ""
                    else -> dest.subSequence(dstart, dend)
                }
            }
        }
        return null
    }
}

/**
 * 添加数字格式过滤
 */
fun EditText.prependCodCharsFilter() {
    // Repeated calls add no second filter; the new filter goes first so it runs before existing
    // ones.
    if (this.filters.any { it is CodCharsInputFilter }) return

    this.filters = arrayOf(
        CodCharsInputFilter(
            textSupplier = { this.text },
            invalidCharCallback = { this.context.toast(R.string.cod_only_digits_tip) }
        ),
        *this.filters
    )
}

fun EditText.setDigitsOnlyText(value: String?) {
    if (value != null) {
        // let never set illegal char
        if (value.all { it in '0'..'9' || it == '.' || it == ',' }) {
            this.setText(value)
        } else {
            this.setText("")
        }
        return
    }
    this.setText("")
}
