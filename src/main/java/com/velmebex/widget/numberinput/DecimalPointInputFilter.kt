package com.velmebex.widget.numberinput

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned

/**
 * 如果输入了两个及以上小数点符号，会被过滤
 */
class DecimalPointInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // setText hands filters an empty Spanned, not the field's Editable: text the code sets (a
        // stored weight such as 1.234 kg) passes unchecked.
        if (dest !is Editable) return null
        // Checks run at the first '.' or ',' in dest, or after the last character of dest if it
        // contains no separator.
        for (i in 0..dest.length) {
            val char = dest.getOrNull(i)
            if (char == null || isDecimalSeparator(char)) {
                val updatedDest: StringBuilder = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                var countSeparator = 0
                for (j in 0 until updatedDest.length) {
                    if (isDecimalSeparator(updatedDest[j])) countSeparator++
                }
                var currentSeparatorCount = 0
                for (j in 0 until dest.length) {
                    if (isDecimalSeparator(dest[j])) currentSeparatorCount++
                }
                // An edit is rejected only if it raises the separator count above one or the
                // decimal count above 2. Deletions never raise either, so they pass. For example,
                // dest "1.25" plus "3" gives "1.253", which has 3 decimals, so it is rejected.
                if (countSeparator > 1 && countSeparator > currentSeparatorCount
                    || countDecimalDigits(updatedDest) > 2
                    && countDecimalDigits(updatedDest) > countDecimalDigits(dest)
                ) {
                    // 多于一个小数点，或者小数部分超过2位，则返回被替换的原内容
                    return dest.subSequence(dstart, dend)
                }

                // The method returns at the first separator found, so the outer loop never runs
                // further.
                return null // 接受输入
            }
        }
        return null
    }

    companion object {
        private fun isDecimalSeparator(char: Char): Boolean {
            return char == '.'
                    || char == ','
        }

        /**
         * Returns the number of characters after the first decimal separator, otherwise 0
         */
        fun countDecimalDigits(source: CharSequence): Int {
            var firstDecimalIndex = -1
            for (i in source.indices) {
                if (isDecimalSeparator(source[i])) {
                    firstDecimalIndex = i
                    break
                }
            }
            return if (firstDecimalIndex >= 0) {
                source.length - firstDecimalIndex - 1
            } else {
                0
            }
        }
    }
}
