/*
 * Checks that HomePop passes the Intents for its menu entries to the callback it was given.
 * Clicking the contracts entry and then the FAQ entry should record two ACTION_VIEW intents. Their
 * URIs must be the ones BaseURL.webHostUrl builds for the current server mode, with credit_web for
 * the first and QA for the second.
 */
package com.velmebex.creditpay.dialog

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class HomePopTest {

    @Test
    fun theMoreMenuHandsItsHostTheCreditWebAndFaqPages() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val opened = arrayListOf<Intent>()
        // The lambda collects every intent the popup passes on, so the list order is the click
        // order.
        val pop = HomePop(activity, ImageView(activity)) { opened.add(it) }

        pop.contentView.findViewById<TextView>(R.id._contracts_policies).performClick()
        pop.contentView.findViewById<TextView>(R.id._faqs).performClick()

        // The expected URLs come from the same server mode the app reads, so the assertions hold
        // whatever mode is configured.
        val mode = ExpressApplication.getServerMode()
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        assertEquals(BaseURL.webHostUrl(mode, "credit_web"), opened[0].data.toString())
        assertEquals(BaseURL.webHostUrl(mode, "QA"), opened[1].data.toString())
    }
}
