/*
 * Checks SpannableUtil's styling of a TextView. A whole-text change applies size and style spans
 * over the full text, and each selected special word adds its own spans. A partial change styles
 * only the first match of its selection. The numeric helpers turn slider percentages into sizes
 * and spacing rounded to two places.
 */
package com.velmebex.express.printer.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.printer.data.SpecialText
import com.velmebex.express.printer.data.TextParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableUtilTest {

    private fun label(text: String) = TextView(ApplicationProvider.getApplicationContext()).apply { this.text = text }

    private fun spans(view: TextView) = (view.text as Spanned).let { s ->
        s.getSpans(0, s.length, Any::class.java).map { Triple(it, s.getSpanStart(it), s.getSpanEnd(it)) }
    }

    @Test
    fun labelTextGetsWholeStyleThenSpecialWordsWithoutTheirSizeWhenTheWholeTextIsResized() {
        val view = label("Parcel TH123 fragile")
        // 18.9 becomes an AbsoluteSizeSpan of 18, so the size is truncated rather than rounded.
        val params = TextParams(newTextSize = 18.9f, bold = true, italic = true,
            specialTextMap = linkedMapOf("TH123" to SpecialText(underline = true, deleteLine = true, select = "TH123", textSize = 30f)))
        SpannableUtil.changeTextStyle(view, params)
        val all = spans(view)
        // Exactly one size span exists, so the special word's 30f is dropped when the whole text
        // is resized.
        val size = all.single { it.first is AbsoluteSizeSpan }
        assertEquals(18, (size.first as AbsoluteSizeSpan).size)
        assertEquals(0 to 20, size.second to size.third)
        assertEquals(Typeface.BOLD_ITALIC, (all.first { it.first is StyleSpan }.first as StyleSpan).style)
        // "TH123" sits at 7 to 12 in "Parcel TH123 fragile"; its underline and strikethrough cover
        // only that range.
        assertTrue(all.any { it.first is UnderlineSpan && it.second == 7 && it.third == 12 })
        assertTrue(all.any { it.first is StrikethroughSpan && it.second == 7 && it.third == 12 })
    }

    @Test
    fun partialStyleLeavesTheTextAloneWhenTheSelectionIsAbsent() {
        val view = label("no match here")
        // A selection not in the text adds no spans at all.
        SpannableUtil.changeTextStyle(view, TextParams(bold = true), "zzz")
        assertTrue(view.text !is Spanned || spans(view).isEmpty())
        SpannableUtil.changeTextStyle(view, TextParams(italic = true), "match")
        val style = spans(view).single { it.first is StyleSpan }
        assertEquals(Typeface.ITALIC, (style.first as StyleSpan).style)
        // "match" starts at index 3 of "no match here" and ends at 8.
        assertEquals(3 to 8, style.second to style.third)
    }

    @Test
    fun sliderValuesScaleByPercentAndRoundToTwoPlaces() {
        // 14 raised by 20 percent is 16.8; 10 lowered by 25 percent is 7.5; 1 raised by 35 percent
        // is 1.35.
        assertEquals(16.8f, SpannableUtil.addSize(20, 14f))
        assertEquals(7.5f, SpannableUtil.addLineSpacingExtra(-25, 10f))
        assertEquals(1.35f, SpannableUtil.addLineSpacingExtraMul(35, 1f))
        // 1.0 plus three steps of 0.05 gives 1.15.
        assertEquals(1.15f, SpannableUtil.newValue(1.0, 0.05, 3))
    }
}
