package com.velmebex.express.parcel.query.ui

import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** Tracking parcels typed on the home page's tracking screen, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class InquireRouteJobTest {

    @Test
    fun typedNumbersComeBackFoundWithTheirRouteOrNotFoundAndStayInTheHistory() = AppOnBackend().use { backend ->
        // a parcel the courier has picked up, so it has a route
        val parcel = backend.server.store.parcels.first { it.get("state").asInt in 1..5 }
        val pno = parcel.s("pno")!!
        val main = backend.mainTabs()
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.homeFragment as HomeFragment).binding.shipTrackingView.performClick()
        val query = startNext(main) as FragmentActivity
        val inquire = query.supportFragmentManager.fragments.filterIsInstance<InquireRouteFragment>().single()

        inquire.binding.inputPno.setText("$pno, th9999999999 ,$pno")
        inquire.binding.toInquire.performClick()
        val adapter = inquire.mParcelListAdapter
        waitUntil { adapter.returnDataList.isNotEmpty() || adapter.notFoundList.isNotEmpty() }
        assertEquals(listOf(pno), adapter.returnDataList.map { it.pno })
        assertEquals(listOf("th9999999999"), adapter.notFoundList)
        // the one parcel found is opened on its route
        val rows = inquire.binding.parcelListRecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val lastRoute = parcel.getAsJsonArray("parcel_routes").last().asJsonObject.s("message")!!
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).any { it.contains(lastRoute) })
        // both numbers, once each, head the query history
        assertEquals(listOf(pno, "th9999999999"), inquire.history!!.arrayList!!.take(2).map { it.pno })
    }
}
