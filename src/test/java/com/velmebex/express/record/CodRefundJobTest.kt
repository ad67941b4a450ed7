package com.velmebex.express.record

import android.content.Intent
import android.view.View
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonObject
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.web.FlashWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.s

/** The COD refund of a C user's delivered COD parcel, from its detail opened on the record tab's sent list. */
@RunWith(RobolectricTestRunner::class)
class CodRefundJobTest {

    /** The seed user's COD parcel, delivered [daysAgo], opened from the sent list; the detail's refund action clicked. */
    private fun applyForRefund(backend: AppOnBackend, daysAgo: Long = 0): Pair<JsonObject, UserShellActivity> {
        val parcel = backend.server.store.parcels.first { it.s("owner") == "20001" && it.get("cod_enabled").asBoolean }
        // in transit in the seed: out for delivery, then signed for
        repeat(2) { backend.server.advanceParcel(parcel.s("pno")!!) }
        parcel.addProperty("finished_at", parcel.get("finished_at").asLong - daysAgo * 86400)
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[2].performClick()
        var list: CUserMyParcelListFragment? = null
        waitUntil { list = allFragments(main).filterIsInstance<CUserMyParcelListFragment>().firstOrNull { it.mParcelListAdapter.items.any { it.pno == parcel.s("pno") } }; list != null }
        val rows = list!!.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.getChildAt(list!!.mParcelListAdapter.items.indexOfFirst { it.pno == parcel.s("pno") }).performClick()
        var open: Intent? = null
        waitUntil { open = nextStarted(main, UserShellActivity::class.java); open != null }
        val shell = Robolectric.buildActivity(UserShellActivity::class.java, open).setup().get()
        val detail = allFragments(shell).filterIsInstance<CParcelDetailFragment>().single()
        // the order-info tab loads the parcel as the backend holds it, and with it the refund action
        detail.binding.tabParcel.getTabAt(1)!!.select()
        // the pager lies below the screen's fold
        val pages = detail.binding.parcelPager
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1000, 1000)
        waitUntil { detail.parcelInfo != null }
        detail.binding.bottomMore.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.action_p).performClick()
        return parcel to shell
    }

    @Test
    fun theSenderOfADeliveredCodParcelOpensItsRefundPage() = AppOnBackend().use { backend ->
        val (parcel, shell) = applyForRefund(backend)
        var web: Intent? = null
        waitUntil { web = nextStarted(shell, FlashWebActivity::class.java); web != null }
        assertEquals("process-cod-refund?pno=${parcel.s("pno")}&cod_amount=120000&cod_receipt_number=${parcel.s("cod_signed_num")}",
            web!!.getStringExtra("web_param_url")!!.substringAfterLast('/'))
    }

    @Test
    fun aRefundIsRefusedWithTheReasonOnceTheRefundDaysArePast() = AppOnBackend().use { backend ->
        val (_, shell) = applyForRefund(backend, daysAgo = 8)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("A COD refund can be applied for within 7 days of delivery", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(null, nextStarted(shell, FlashWebActivity::class.java))
    }
}
