/*
 * Opens the real tracking screen the way a link does, by handing a "pno" argument to
 * PnoArgumentFragment inside ParcelQueryActivity, and waits until the fragment's adapter holds
 * what the backend replacement returned. trackFromLink does the opening and waiting for every
 * test. trackDelivered builds on it: it picks the stored parcel whose state is 5, lays out the
 * parcel list and then the route list nested in its first row, and returns both. The tests then
 * read visibility and click handling on those laid-out views, logged out and logged in.
 */
package com.velmebex.express.parcel.query.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.index.LoginActivity
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import org.junit.Assert.assertEquals
import com.velmebex.express.image.ImageDisplayActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tracking parcels on the real app as a link opens it (PnoArgumentFragment), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ParcelTrackingOnBackendTest {

    /** The tracking screen a link opens for [numbers], once the backend has answered. */
    private fun trackFromLink(numbers: String): PnoArgumentFragment {
        // Every tracking number travels in the single "pno" string, so several numbers go in as
        // one comma-separated value (see the test below).
        val activity = openInShell(ParcelQueryActivity::class.java, PnoArgumentFragment::class.java, Bundle().apply { putString("pno", numbers) })
        // The fragment manager is read again on each call, since the fragment may not be attached
        // yet when openInShell returns; until it is, firstOrNull gives null.
        fun query() = activity.supportFragmentManager.fragments.filterIsInstance<PnoArgumentFragment>().firstOrNull()
        // A query that finds no parcel leaves the list empty and never satisfies this wait.
        waitUntil { query()?.mParcelListAdapter?.returnDataList?.isNotEmpty() == true }
        // The wait only ended once query() returned a fragment, so the !! holds here.
        return query()!!
    }

    /** The tracking screen of [backend]'s delivered parcel, its row, and the row's route, laid out. */
    private fun trackDelivered(backend: AppOnBackend): Triple<PnoArgumentFragment, View, RecyclerView> {
        // Takes the first stored parcel with state 5; first throws if the seed holds none.
        val pno = backend.server.store.parcels.first { it.get("state").asInt == 5 }.get("pno").asString
        val query = trackFromLink(pno)
        val rows = query.binding.parcelListRecyclerView
        // measure(0, 0) is an unspecified spec; laying the list out at 1000x4000 makes it create
        // and bind its rows, so getChildAt(0) below is not null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // The route list sits inside the first parcel row, so it can only be laid out after the
        // outer list.
        val routes = rows.getChildAt(0).findViewById<RecyclerView>(R.id.returnView)
        routes.measure(0, 0); routes.layout(0, 0, 1000, 4000)
        return Triple(query, rows.getChildAt(0), routes)
    }

    @Test
    fun ofTwoNumbersOnlyTheParcelOnItsWayComesBackWithItsRouteAndIsSelected() {
        AppOnBackend(SeedLogin.NONE).use { backend ->
            // a parcel the courier has picked up, so it has a route
            val pno = backend.server.store.parcels.first { it.get("state").asInt in 1..5 }.get("pno").asString
            // The second number matches no stored parcel and is dropped, leaving exactly the one
            // picked above.
            val found = trackFromLink("$pno, TH9999999999").mParcelListAdapter.returnDataList
            assertEquals(listOf(pno), found.map { it.pno })
            assertEquals(true, found[0].selected)
        }
    }

    @Test
    fun aLoggedOutUserSeesNoSignImagesOnTheRouteAndTheImageTabTakesThemToLogIn() {
        AppOnBackend(SeedLogin.NONE).use { backend ->
            val (query, row, routes) = trackDelivered(backend)
            // Logged out, the first route entry's sign images stay hidden.
            assertEquals(View.GONE, routes.getChildAt(0).findViewById<View>(R.id.signImg).visibility)

            row.findViewById<View>(R.id.rbtImage).performClick()
            // The image tab starts LoginActivity, which is read from the shadow's queue of started
            // activities.
            assertEquals(LoginActivity::class.java.name, shadowOf(query.requireActivity()).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aLoggedInUserSeesTheDeliveredParcelsSignImagesOnItsRouteAndOneOpensFullSize() {
        AppOnBackend().use { backend ->
            val (query, row, routes) = trackDelivered(backend)
            val signs = routes.getChildAt(0).findViewById<RecyclerView>(R.id.signImg)
            assertEquals(View.VISIBLE, signs.visibility)
            signs.measure(0, 0); signs.layout(0, 0, 1000, 4000)
            // The first route entry of the delivered parcel binds exactly two sign images once
            // laid out.
            assertEquals(2, signs.childCount)
            signs.getChildAt(0).performClick()
            assertEquals(ImageDisplayActivity::class.java.name, shadowOf(query.requireActivity()).nextStartedActivity.component!!.className)
        }
    }
}
