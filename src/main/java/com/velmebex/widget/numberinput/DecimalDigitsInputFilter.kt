package com.velmebex.widget.numberinput

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned

/**
 * @Description: InputFilter
 */
class DecimalDigitsInputFilter(private val decimalDigits: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Both '.' and ',' count as the decimal separator, so a second separator of either kind is
        // refused below.
        var dotPos = -1
        val len = dest.length
        for (i in 0 until len) {
            val c = dest[i]
            if (c == '.' || c == ',') {
                dotPos = i
                break
            }
        }
        // Into text without a separator yet, a paste is checked as the text it makes; setText hands
        // an empty Spanned, not the field's Editable, and passes as before.
        if (dotPos < 0 && dest is Editable) {
            val result = StringBuilder(dest).replace(dstart, dend, source.substring(start, end))
            val sep = result.indexOfFirst { it == '.' || it == ',' }
            if (sep >= 0 && (result.count { it == '.' || it == ',' } > 1 || result.length - sep - 1 > decimalDigits)) {
                return dest.subSequence(dstart, dend)
            }
        }
        if (dotPos >= 0) {
            if (source == "." || source == ",") {
                return ""
            }
            // Edits ending at or before the separator change only the integer part and are never
            // limited.
            if (dend <= dotPos) {
                return null
            }
            // len - dotPos counts the separator too. With decimalDigits 2, "1.2" gives 2 and is
            // accepted, while "1.23" gives 3 and refuses further fraction input.
            if (len - dotPos > decimalDigits) {
                return ""
            }
        }
        return null
    }
}
