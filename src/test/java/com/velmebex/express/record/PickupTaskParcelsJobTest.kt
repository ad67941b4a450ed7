/*
 * Walks a C user from the home page's pickup records into a picked-up task, then into one of its
 * parcels and its route. It finds the task in the list adapter as one in state 2 with a delivered
 * parcel on the backend. It then checks the task screen's summed fee against the backend's
 * parcels. Last, it checks that the route's first entry carries two sign images, one of which
 * opens the full-size viewer.
 */
package com.velmebex.express.record

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.HomeFragment
import com.velmebex.common.ImageDisplayActivity
import com.velmebex.express.R
import app.component.formatCentsLong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** A C user's picked-up pickup task, opened from the home page's pickup records, lists its parcels. */
@RunWith(RobolectricTestRunner::class)
class PickupTaskParcelsJobTest {

    @Test
    fun aPickedUpTaskOpensItsParcelsWithTheirSummedFeeAndADeliveredParcelsDetailShowsItsSignImages() = AppOnBackend().use { backend ->
        val main = backend.mainTabs()
        // Drains the activities started at launch, so startNext returns the record screen.
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.homeFragment as HomeFragment).binding.pickupComplaint.performClick()
        val records = startNext(main) as FragmentActivity
        val list = records.supportFragmentManager.fragments.filterIsInstance<CRecordListIndexFragment>().single()
        waitUntil { list.mAdapter.items.isNotEmpty() }
        // the seed's picked-up task whose parcel has been delivered
        val task = list.mAdapter.items.indexOfFirst { t -> t.state == 2 &&
            backend.server.store.parcels.any { it.s("ticket_pickup_id") == t.id && it.get("state").asInt == 5 } }
        val rows = list.binding.recordRecycler
        // Under Robolectric the recycler creates no child rows until it is measured and laid out;
        // the 4000 px height gives room for more than the first row.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // If no task matched, indexOfFirst gives -1, and getChildAt then returns null here.
        rows.getChildAt(task).performClick()

        val shell = startNext(records) as FragmentActivity
        val detail = shell.supportFragmentManager.fragments.filterIsInstance<CParcelTaskDetailFragment>().single()
        val parcels = backend.server.store.parcels.filter { it.s("ticket_pickup_id") == list.mAdapter.items[task].id }
        // Waits until the task screen shows one row per backend parcel of the task.
        waitUntil { detail.mAdapter.items.size == parcels.size }
        // The expected total is the sum of the parcels' estimate_total_amount in cents, run
        // through the formatter the screen uses; two parcels of 3000 and 2000 compare against
        // formatCentsLong(5000).
        assertEquals(formatCentsLong(parcels.sumOf { it.get("estimate_total_amount").asLong }), detail.binding.tvPriceAll.text.toString())

        val parcelRows = detail.binding.recyclerRecordView
        parcelRows.measure(0, 0); parcelRows.layout(0, 0, 1000, 4000)
        parcelRows.getChildAt(0).performClick()
        waitUntil { allFragments(shell).filterIsInstance<CParcelDetailFragment>().isNotEmpty() }
        // its route shows the delivery's signature and photo of the parcel handed over; one opens full size
        waitUntil { allFragments(shell).filterIsInstance<CRouteFragment>().singleOrNull()?.mAdapter?.routes?.isNotEmpty() == true }
        val route = allFragments(shell).filterIsInstance<CRouteFragment>().single().requireView().findViewById<RecyclerView>(R.id.routeRecycler)
        route.measure(0, 0); route.layout(0, 0, 1000, 4000)
        val signs = route.getChildAt(0).findViewById<RecyclerView>(R.id.signImg)
        signs.measure(0, 0); signs.layout(0, 0, 1000, 4000)
        // The first route entry holds two images, the signature and the handover photo.
        assertEquals(2, signs.childCount)
        signs.getChildAt(0).performClick()
        assertNotNull(nextStarted(shell, ImageDisplayActivity::class.java))
    }
}
