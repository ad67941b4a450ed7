/*
 * Checks InvoiceView's two-choice radio row, built from a Robolectric attribute set, through its
 * listener and the getters the invoice form reads, by moving the choice through several indexes
 * and recording what the listener saw.
 */
package com.velmebex.common.invoice

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velmebex.common.invoice.view.InvoiceView
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceViewTest {

    @Test
    fun theRadioPairReportsItsChoiceAsOneOrTwoAndIgnoresAnyOtherIndex() {
        // the invoice form reads title type and company type this way: 1 company / headquarters, 2 personal / branch
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.invoice_view_name, "Invoice type")
            .addAttribute(R.attr.invoice_view_first_text, "Company")
            .addAttribute(R.attr.invoice_view_second_text, "Personal")
            .addAttribute(R.attr.invoice_view_check_layout, "true")
            .build()
        val view = InvoiceView(ApplicationProvider.getApplicationContext<Context>(), attrs)
        val seen = mutableListOf<Int>()
        view.setRadioListener { _, checkId -> seen.add(checkId) }
        // With nothing chosen, the id reads 0 and the index flag reads false; the flag reads true
        // once 1 is chosen.
        assertEquals(0, view.getCheckId())
        assertFalse(view.getCheckIndex())

        view.setCheck(2)
        // An index of 3 leaves the choice at 2 and never reaches the listener, which is why seen
        // ends as [2, 1] and not [2, 3, 1].
        view.setCheck(3)
        assertEquals(2, view.getCheckId())
        view.setCheck(1)

        assertEquals(listOf(2, 1), seen)
        assertEquals(1, view.getCheckId())
        assertTrue(view.getCheckIndex())
    }
}
