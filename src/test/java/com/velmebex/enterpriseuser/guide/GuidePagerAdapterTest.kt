/*
 * Instantiates two guide pages and clicks the first page's button, the last page's button and then
 * the close button. Through the listener it checks that the button reports false on the first page
 * and true on the last, and that close is reported on its own.
 */
package com.velmebex.enterpriseuser.guide

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuidePagerAdapterTest {

    @Test
    fun onlyTheLastPagesButtonEndsTheGuide() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val answers = mutableListOf<String>()
        val adapter = GuidePagerAdapter(context, object : GuidePagerAdapter.BehaviorListener {
            override fun behavior(closeStatus: Boolean) { answers.add("behavior $closeStatus") }
            override fun close() { answers.add("close") }
        })
        // Two pages, so position 1 is the last one.
        adapter.updateData(mutableListOf(Guide(R.drawable.guide_page_1), Guide(R.drawable.guide_page_2)))
        val container = FrameLayout(context)
        val first = adapter.instantiateItem(container, 0) as View
        val last = adapter.instantiateItem(container, 1) as View
        first.findViewById<View>(R.id._guide_click).performClick()
        last.findViewById<View>(R.id._guide_click).performClick()
        last.findViewById<View>(R.id._close).performClick()
        // The answers come in click order: a flag from each page's button, then close.
        assertEquals(listOf("behavior false", "behavior true", "close"), answers)
        assertEquals(2, adapter.count)
    }
}
