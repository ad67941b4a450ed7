/*
 * Applies size, bold or italic, underline and strikethrough spans to a TextView's text. It can
 * style the whole text, the first match of one substring, or the whole text plus per-substring
 * overrides taken from a map in TextParams. Each styling method rebuilds a SpannableString from
 * the plain string, adds spans and assigns the result back to the view. An underline or
 * strikethrough option that is off clears the matching flag on the view's Paint instead. The
 * remaining functions scale display values by a percentage or a step count with BigDecimal, and
 * return a Float rounded to two decimals through a US-locale formatter.
 */
package com.velmebex.express.printer.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import com.velmebex.express.printer.data.SpecialText
import com.velmebex.express.printer.data.TextParams

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object SpannableUtil {

    /**
     * 改变TextView 全部文字的样式
     * @param textView
     * @param textParams 文字属性
     */
    fun changeTextStyleAll(textView: TextView,  textParams: TextParams) {
        // toString() drops any spans already on the view's text, so styling from an earlier call
        // is replaced rather than combined.
        val text = textView.text.toString()
        val ss = SpannableString(text)
        // A size of 0f means the current size is kept. Any other value is truncated to whole dp,
        // so 14.7f becomes a 14dp span.
        if (textParams.newTextSize != 0f) {
            ss.setSpan(AbsoluteSizeSpan(textParams.newTextSize.toInt(), true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        when {
            // Bold and italic are checked together first, because either single-flag branch would
            // otherwise catch the combined case. When neither is set, a NORMAL span is still
            // added.
            textParams.bold && textParams.italic -> {
                ss.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textParams.bold -> {
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textParams.italic -> {
                ss.setSpan(StyleSpan(Typeface.ITALIC), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> {
                ss.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (textParams.underline) {
            ss.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Clearing the flag on the Paint affects everything the view draws, not only this
            // text. It stays cleared for later text set on the same view.
            textView.paint.flags = textView.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if (textParams.deleteLine) {
            ss.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            textView.paint.flags = textView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        textView.text = ss
    }

    /**
     * 改变TextView 部分文字的样式
     * @param textView
     * @param textParams 文字属性
     * @param select  文字（不能重复），
     */
    fun changeTextStyle(textView: TextView, textParams: TextParams, select: String) {
        val text = textView.text.toString()
        // Only the first occurrence is styled. For text "A-B-A" with select "A", only the range
        // 0..1 gets the spans.
        val indexSku = text.indexOf(select)
        val ss = SpannableString(text)
        // When select is absent, the method ends without touching the text or the Paint flags.
        if (indexSku != -1) {
            if (textParams.newTextSize != 0f) {
                ss.setSpan(AbsoluteSizeSpan(textParams.newTextSize.toInt(), true), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            when {
                textParams.bold && textParams.italic -> {
                    ss.setSpan(StyleSpan(Typeface.BOLD_ITALIC), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textParams.bold -> {
                    ss.setSpan(StyleSpan(Typeface.BOLD), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textParams.italic -> {
                    ss.setSpan(StyleSpan(Typeface.ITALIC), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                else -> {
                    ss.setSpan(StyleSpan(Typeface.NORMAL), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (textParams.underline) {
                ss.setSpan(UnderlineSpan(), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                textView.paint.flags = textView.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
            if (textParams.deleteLine) {
                ss.setSpan(StrikethroughSpan(), indexSku, select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                textView.paint.flags = textView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            textView.text = ss
        }
    }


    /**
     * 改变TextView 全部文字的样式，并设置特殊文字的样式
     * @param textView
     * @param textParams 文字属性
     */
    fun changeTextStyle(textView: TextView, textParams: TextParams) {
        // Records whether a whole-text size was applied. In that case the per-entry sizes from the
        // map are skipped, so the whole text keeps one size.
        var editTextSize = false
        val text = textView.text.toString()
        val ss = SpannableString(text)
        if (textParams.newTextSize != 0f) {
            ss.setSpan(AbsoluteSizeSpan(textParams.newTextSize.toInt(), true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            editTextSize = true
        }
        when {
            textParams.bold && textParams.italic -> {
                ss.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textParams.bold -> {
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textParams.italic -> {
                ss.setSpan(StyleSpan(Typeface.ITALIC), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> {
                ss.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (textParams.underline) {
            ss.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            textView.paint.flags = textView.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if (textParams.deleteLine) {
            ss.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            textView.paint.flags = textView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // A null or empty map ends the method here, with only the whole-text spans applied.
        if (textParams.specialTextMap.isNullOrEmpty()) {
            textView.text = ss
            return
        }
        //设置特殊文字的样式
        for (mutableEntry in textParams.specialTextMap.entries) {
            // The start comes from searching for the map key, but the span's end is that start
            // plus the length of the entry's select. For text "Total 120" with key and select both
            // "120", the range is 6..9. A select long enough to reach past the text's end makes
            // setSpan throw.
            val indexSku = text.indexOf(mutableEntry.key)
            if (indexSku >= 0) {
                // Entry spans are added on top of the whole-text spans, and none are removed. An
                // entry's size is skipped when its size is 0f or when a whole-text size was
                // already set.
                if (mutableEntry.value.textSize != 0f&&!editTextSize) {
                    ss.setSpan(AbsoluteSizeSpan(mutableEntry.value.textSize.toInt(), true), indexSku, mutableEntry.value.select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                when {
                    mutableEntry.value.bold && mutableEntry.value.italic -> {
                        ss.setSpan(StyleSpan(Typeface.BOLD_ITALIC), indexSku, mutableEntry.value.select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    mutableEntry.value.bold -> {
                        ss.setSpan(StyleSpan(Typeface.BOLD), indexSku, mutableEntry.value.select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    mutableEntry.value.italic -> {
                        ss.setSpan(StyleSpan(Typeface.ITALIC), indexSku, indexSku + mutableEntry.value.select.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    else -> {
                        ss.setSpan(StyleSpan(Typeface.NORMAL), indexSku, mutableEntry.value.select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                if (mutableEntry.value.underline) {
                    ss.setSpan(UnderlineSpan(), indexSku, mutableEntry.value.select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Unlike the spans, these flag resets act on the view's whole Paint. They run
                    // again for each matched entry that lacks the option.
                    textView.paint.flags = textView.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
                if (mutableEntry.value.deleteLine) {
                    ss.setSpan(StrikethroughSpan(), indexSku, mutableEntry.value.select.length + indexSku, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    textView.paint.flags = textView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
        }
        textView.text = ss
    }


    //转换ph字体大小为
    fun addSize(valueFromNet: Int, textSize: Float): Float = BigDecimal(valueFromNet)
            .setScale(5)
            .divide(BigDecimal(100)
                    .setScale(5), 7)
            .add(BigDecimal(1.0))
            .multiply(BigDecimal(textSize.toDouble())
                    .setScale(5, RoundingMode.HALF_UP))
            .let {
                // Computes (valueFromNet / 100 + 1) × textSize. For example, 20 and 14f give 1.2 ×
                // 14 = 16.8, which is formatted as "16.80" and returned as 16.8f. A whole number
                // divided by 100 at scale 5 is exact, so this format step is the only rounding.
                DecimalFormat("0.00").apply {
                    // US symbols with '.' keep the output parseable by toFloat. A locale that
                    // writes a decimal comma, as in "16,80", would make that parse fail.
                    this.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
                        decimalSeparator = '.'
                    }
                }.format(it).toFloat()
            }

    //转换ph字体间距
    fun addLineSpacingExtra(valueFromNet: Int, lineSpacingExtra: Float): Float = BigDecimal(valueFromNet)
            .setScale(5)
            .divide(BigDecimal(100)
                    .setScale(5), 7)
            .add(BigDecimal(1.0))
            .multiply(BigDecimal(lineSpacingExtra.toDouble())
                    .setScale(5, RoundingMode.HALF_UP))
            .let {
                // Uses the same percentage scaling as addSize, applied to spacing. For example, 50
                // and 4f give 1.5 × 4 = 6.00, returned as 6.0f, while -100 gives 0.
                DecimalFormat("0.00").apply {
                    this.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
                        decimalSeparator = '.'
                    }
                }.format(it).toFloat()
            }

    //转换ph字体倍数
    fun addLineSpacingExtraMul(valueFromNet: Int, baseLineSpacingExtra: Float): Float = BigDecimal(valueFromNet)
            .setScale(5)
            .divide(BigDecimal(100)
                    .setScale(5), 7)
            .add(BigDecimal(baseLineSpacingExtra.toDouble()))
            .let {
                // Here the percentage is added rather than multiplied. For example, 10 and 1.2f
                // give 0.1 + 1.2000000476… (the float's exact binary value, since no setScale is
                // applied), which formats to "1.30" and returns 1.3f.
                DecimalFormat("0.00").apply {
                    this.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
                        decimalSeparator = '.'
                    }
                }.format(it).toFloat()
            }

    /**
     * Returns baseValue + valueFromNet × progress, rounded to two decimals. For example, base 1.0,
     * step 0.1 and progress 3 give 1.3f. BigDecimal(Double) keeps each double's binary expansion,
     * and the final format absorbs that noise.
     */
    fun newValue(baseValue: Double, valueFromNet: Double, progress: Int): Float = BigDecimal(valueFromNet)
            .multiply(BigDecimal(progress))
            .add(BigDecimal(baseValue))
            .let {
                DecimalFormat("0.00").apply {
                    this.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
                        decimalSeparator = '.'
                    }
                }.format(it).toFloat()
            }
}
