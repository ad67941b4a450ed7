/*
 * Robolectric tests of custom widgets built from attribute sets or from code. TitleBar and
 * NumberAddSubView read their declared attributes, and NumberInputView parses and filters decimal
 * text. JudgeIdInput strips characters from whatever is set or pasted into an EditText. Each test
 * builds its view directly and clicks or edits the view's children by id.
 */
package com.velmebex.widget

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import com.velmebex.widget.addorsub.NumberAddSubView
import com.velmebex.widget.input.JudgeIdInput
import com.velmebex.widget.numberinput.NumberInputView
import com.velmebex.widget.titlebar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widget.addsub.NumberButtonListener

@RunWith(RobolectricTestRunner::class)
class WidgetAttributesTest {

    @Test
    fun titleBarReadsItsAttributesByTheIndicesItsStyleableGives() {
        // Attributes are given by resource id and string value. title_bar_show_back "true" makes
        // back visible, while neither a right-text flag nor an image flag is set.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title_bar_title, "Orders")
            .addAttribute(R.attr.title_bar_back_text, "Back")
            .addAttribute(R.attr.title_bar_show_back, "true")
            .addAttribute(R.attr.title_bar_right_text, "Edit")
            .build()
        val bar = TitleBar(ApplicationProvider.getApplicationContext(), attrs)
        assertEquals("Orders", bar.tvTitle.text.toString())
        assertEquals("Back", bar.back.text.toString())
        assertEquals(View.VISIBLE, bar.back.visibility)
        assertEquals("Edit", bar.tvRight.text.toString())
        // the right text shows only with its own flag; no image flag leaves the image hidden
        assertEquals(View.GONE, bar.tvRight.visibility)
        assertEquals(View.GONE, bar.imageRight.visibility)
    }

    @Test
    fun numberAddSubViewStaysWithinItsBoundsAndReportsOnlyRealChanges() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.number_add_sub_value, "2")
            .addAttribute(R.attr.number_add_sub_min, "1")
            .addAttribute(R.attr.number_add_sub_max, "3")
            .build()
        // Starts at value 2, inside min 1 and max 3.
        val view = NumberAddSubView(ApplicationProvider.getApplicationContext(), attrs)
        val seen = mutableListOf<String>()
        view.setOnButtonClickListener(object : NumberButtonListener {
            override fun onButtonAddClick(view: View, value: Int) { seen += "add $value" }
            override fun onButtonSubClick(view: View, value: Int) { seen += "sub $value" }
        })
        val add = view.findViewById<View>(R.id.btn_add)
        // From 2, the first add reaches 3 and is reported; the second would pass max, so it is
        // neither applied nor reported. The three subs give 2, then 1, and the third, below min,
        // stays silent, leaving 1.
        repeat(2) { add.performClick() }
        repeat(3) { view.subButton.performClick() }
        assertEquals(listOf("add 3", "sub 2", "sub 1"), seen)
        assertEquals("1", view.findViewById<android.widget.TextView>(R.id.tv_value).text.toString())
    }

    @Test
    fun numberInputViewReadsACommaDecimalAndStepsFromIt() {
        val view = NumberInputView(ApplicationProvider.getApplicationContext(), null)
        val input = view.findViewById<EditText>(R.id.valueInput)
        // The comma is read as the decimal point, so 1,5 is 1.5; the add button then steps the
        // shown text to 2.
        input.setText("1,5")
        assertEquals(1.5, view.inputNumber, 0.0)
        view.findViewById<View>(R.id.controllerAdd).performClick()
        assertEquals("2", input.text.toString())
    }

    @Test
    fun numberInputViewRefusesAPastedSecondSeparatorAndKeepsAStoredWeight() {
        val view = NumberInputView(ApplicationProvider.getApplicationContext(), null)
        val input = view.findViewById<EditText>(R.id.valueInput)
        input.setText("12")
        // Pasting .3.4 after 12 would put two separators into one number, so the whole insertion
        // is rejected and 12 stays.
        input.text.insert(2, ".3.4")
        assertEquals("12", input.text.toString())
        // a parcel's 1234 g, set by the code, stays as it is
        view.inputNumber = 1.234
        assertEquals("1.234", input.text.toString())
    }

    @Test
    fun judgeIdInputDropsEveryInvalidCharacterOfAPaste() {
        val input = EditText(ApplicationProvider.getApplicationContext())
        input.addTextChangedListener(JudgeIdInput(input))
        // The hyphen and both exclamation marks are removed in a single setText, leaving abcd.
        input.setText("ab-cd!!")
        assertEquals("abcd", input.text.toString())
    }
}
