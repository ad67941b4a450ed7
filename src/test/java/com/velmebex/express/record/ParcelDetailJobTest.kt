/*
 * openSentParcelDetail drives the main tabs to the record tab's sent list, clicks the row for a
 * given parcel number, and builds the UserShellActivity that the click starts. CodRefundJobTest
 * reuses it. The test here picks a seeded parcel of user 20001 in state 5 and checks the detail's
 * route page. The page must list the store's route messages newest first, and the status text must
 * match the parcel's.
 */
package com.velmebex.express.record

import android.content.Intent
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** The C user's parcel [pno] on the record tab's sent list, its detail opened. */
fun openSentParcelDetail(backend: AppOnBackend, pno: String): UserShellActivity {
    val main = backend.mainTabs() as UserMainActivity
    main.tabViews[2].performClick()
    var list: CUserMyParcelListFragment? = null
    // The sent list loads asynchronously, so the wait repeats until some list fragment's adapter
    // holds the parcel number.
    waitUntil { list = allFragments(main).filterIsInstance<CUserMyParcelListFragment>().firstOrNull { it.mParcelListAdapter.items.any { it.pno == pno } }; list != null }
    val rows = list!!.binding.recyclerView
    // A manual measure and a tall layout make the RecyclerView create child rows, which otherwise
    // would not exist to be clicked.
    rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
    // The adapter index of the parcel is used as the child index.
    rows.getChildAt(list!!.mParcelListAdapter.items.indexOfFirst { it.pno == pno }).performClick()
    var open: Intent? = null
    waitUntil { open = nextStarted(main, UserShellActivity::class.java); open != null }
    return Robolectric.buildActivity(UserShellActivity::class.java, open).setup().get()
}

/** A C user's sent parcel's detail: its route as the tracking query gives it. */
@RunWith(RobolectricTestRunner::class)
class ParcelDetailJobTest {

    @Test
    fun theDetailOfASentParcelShowsItsRouteNewestFirst() = AppOnBackend().use { backend ->
        val parcel = backend.server.store.parcels.first { it.s("owner") == "20001" && it.get("state").asInt == 5 }
        val detail = allFragments(openSentParcelDetail(backend, parcel.s("pno")!!)).filterIsInstance<CParcelDetailFragment>().single()
        // The pager's first page is the route fragment.
        val route = detail.pagerAdapter!!.fragments[0] as CRouteFragment
        waitUntil { route.mAdapter.routes.isNotEmpty() }
        // The route view is laid out by hand so its rows exist before their texts are read.
        val rows = route.requireView()
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // The store keeps routes oldest first, so the reversed list is the expected on-screen
        // order.
        val messages = parcel.getAsJsonArray("parcel_routes").map { it.asJsonObject.s("message") }.reversed()
        // Filtering the visible texts down to route messages ignores labels and other fields while
        // keeping their order.
        assertEquals(messages, visibleTexts(rows).filter { it in messages })
        assertEquals(parcel.s("state_text"), detail.binding.statusText.text.toString())
    }
}
