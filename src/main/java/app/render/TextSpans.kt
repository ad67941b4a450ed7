/*
 * Restyles a TextView's current text by copying it into a SpannableString, laying spans over it
 * and assigning the result back; a few unrelated numeric and array helpers sit alongside.
 * applySpecialTexts and applyTextStyle share the same whole-text steps driven by TextParams, and
 * the first then walks specialTextMap to style matched phrases. A flag that is off adds no span
 * and instead removes the matching underline or strike-through flag from the view's Paint.
 * computeRoundedValue, checkTwoValues, charsToBytes and copyFiveLongs hold no state and touch no
 * view.
 */
package app.render

import android.graphics.Paint
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.BOLD_ITALIC
import android.graphics.Typeface.ITALIC
import android.graphics.Typeface.NORMAL
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import app.text.TextParams
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object TextSpans {
    /**
     * Because content comes from toString(), spans already on the view's text are dropped, so
     * repeated calls replace styles rather than stack them; a null or empty specialTextMap leaves
     * only the whole-text styling.
     */
    fun applySpecialTexts(
        view: TextView,
        textParams: TextParams
    ) {
        val sMap = textParams.specialTextMap
        val content = view.text.toString()
        val start = 0
        // Set once a whole-text size span exists, so per-phrase sizes never override it.
        var textSizeFilter = false
        val spannableContent = SpannableString(content)
        // 0f means no size change; otherwise the value is truncated to whole dip, so 18.7f gives
        // AbsoluteSizeSpan(18, true) over the full text.
        if (textParams.newTextSize != 0f) {
            spannableContent.setSpan(
                AbsoluteSizeSpan(textParams.newTextSize.toInt(), true),
                start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textSizeFilter = true
        }
        // Exactly one StyleSpan is added: both flags give BOLD_ITALIC, and neither gives an
        // explicit NORMAL span.
        if (textParams.bold && textParams.italic) {
            spannableContent.setSpan(StyleSpan(BOLD_ITALIC), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (textParams.bold) {
            spannableContent.setSpan(StyleSpan(BOLD), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (textParams.italic) {
            spannableContent.setSpan(StyleSpan(ITALIC), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableContent.setSpan(StyleSpan(NORMAL), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (textParams.underline) {
            spannableContent.setSpan(UnderlineSpan(), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // This clears only the underline paint flag, so any paint-level underline set earlier
            // is removed.
            view.paint.flags = view.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        // As with underline, a false flag clears the paint-level strike-through for the whole
        // view, not just a range.
        if (textParams.deleteLine) {
            spannableContent.setSpan(StrikethroughSpan(), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            view.paint.flags = view.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        if (sMap != null) {
            if (sMap.isNotEmpty()) {
                for (sv in sMap) {
                    val select = sv.key
                    // Only the first occurrence of each key is styled; a key that is absent is
                    // skipped, and an empty key matches at index 0.
                    val startIndex = content.indexOf(select)
                    if (startIndex >= 0) {
                        // A phrase size of 12f with newTextSize 0f gives AbsoluteSizeSpan(12,
                        // true) on that range; with newTextSize 18f the phrase stays at 18.
                        if (sv.value.textSize != 0f) {
                            if (!textSizeFilter) {
                                spannableContent.setSpan(
                                    AbsoluteSizeSpan(sv.value.textSize.toInt(), true),
                                    startIndex,
                                    startIndex + sv.value.select.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        if (sv.value.bold && sv.value.italic) {
                            spannableContent.setSpan(
                                StyleSpan(BOLD_ITALIC),
                                startIndex, startIndex + sv.value.select.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else if (sv.value.bold) {
                            spannableContent.setSpan(
                                StyleSpan(BOLD),
                                startIndex, startIndex + sv.value.select.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else if (sv.value.italic) {
                            spannableContent.setSpan(
                                StyleSpan(ITALIC),
                                startIndex, startIndex + sv.value.select.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            spannableContent.setSpan(
                                StyleSpan(NORMAL),
                                startIndex, startIndex + sv.value.select.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        if (sv.value.underline) {
                            spannableContent.setSpan(
                                UnderlineSpan(),
                                startIndex, startIndex + sv.value.select.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            // A phrase with underline false clears the view-wide paint flag, which
                            // also affects text outside this phrase.
                            view.paint.flags = view.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        }
                        if (sv.value.deleteLine) {
                            spannableContent.setSpan(
                                StrikethroughSpan(),
                                startIndex, startIndex + sv.value.select.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            view.paint.flags = view.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }
                    }
                }
            }
        }
        // Assigning the new SpannableString is what puts every span built above onto the view.
        view.text = spannableContent
    }

    /**
     * Same whole-text steps as applySpecialTexts, but specialTextMap is ignored, so no per-phrase
     * spans are added.
     */
    fun applyTextStyle(
        view: TextView,
        textParams: TextParams
    ) {
        val content = view.text.toString()
        val start = 0
        val spannableContent = SpannableString(content)
        if (textParams.newTextSize != 0f) {
            spannableContent.setSpan(
                AbsoluteSizeSpan(textParams.newTextSize.toInt(), true),
                start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (textParams.bold && textParams.italic) {
            spannableContent.setSpan(StyleSpan(BOLD_ITALIC), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (textParams.bold) {
            spannableContent.setSpan(StyleSpan(BOLD), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (textParams.italic) {
            spannableContent.setSpan(StyleSpan(ITALIC), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableContent.setSpan(StyleSpan(NORMAL), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (textParams.underline) {
            spannableContent.setSpan(UnderlineSpan(), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            view.paint.flags = view.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if (textParams.deleteLine) {
            spannableContent.setSpan(StrikethroughSpan(), start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            view.paint.flags = view.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        view.text = spannableContent
    }

    /**
     * Adds 16 to value and formats it with two decimals: value 5 gives 21, formatted "21.00",
     * returned as 21.0f; value -20 gives -4.0f.
     */
    fun computeRoundedValue(value: Int): Float {
        val big1 = BigDecimal(1.0)
        val big2 = big1.multiply(BigDecimal(value))
        val big3 = BigDecimal(16.0).add(big2)
        val df = DecimalFormat("0.00")
        // US symbols with '.' keep the formatted string parseable by toFloat() whatever the
        // default locale; a comma separator would make it throw NumberFormatException.
        val dfUS = DecimalFormatSymbols(Locale.US)
        dfUS.decimalSeparator = '.'
        df.decimalFormatSymbols = dfUS

        return df.format(big3).toFloat()
    }

    /**
     * Rejects arrays of any length other than 2, or with a null entry, naming paramName in the
     * message; it returns nothing on success.
     */
    fun checkTwoValues(n: Array<BigInteger?>, paramName: String) {
        if (n.size != 2 || n[0] == null || n[1] == null) {
            throw IllegalArgumentException(
                "'" + paramName + "' must consist of exactly 2 (non-null) values")
        }
    }

    /**
     * Writes each char as two big-endian bytes; null or empty input gives an empty array, and
     * otherwise the array ends with two extra zero bytes, so ['A'] gives 0, 65, 0, 0.
     */
    fun charsToBytes(c: CharArray?): ByteArray =
        if (c == null || c.isEmpty()) {
            ByteArray(0)
        } else {
            val result = ByteArray(2 * (c.size + 1))
            var i = 0
            while (i != c.size) {
                val chPos = c[i].code
                val k = 2 * i
                result[k] = (chPos ushr 8).toByte()
                result[k + 1] = chPos.toByte()
                i++
            }
            result
        }

    /**
     * Copies src[0..4] into dst[start..start+4]; a src shorter than 5, or a dst without five slots
     * from start, throws ArrayIndexOutOfBoundsException.
     */
    fun copyFiveLongs(start: Int, src: LongArray, dst: LongArray) {
        dst[start] = src[0]
        dst[start + 1] = src[1]
        dst[start + 2] = src[2]
        dst[start + 3] = src[3]
        dst[start + 4] = src[4]
    }
}
