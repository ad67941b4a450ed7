package com.velmebex.widget

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetAttributesTest {

    @Test
    fun titleBarReadsItsAttributesByTheIndicesItsStyleableGives() {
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
}
