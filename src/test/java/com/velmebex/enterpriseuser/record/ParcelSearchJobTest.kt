/*
 * Searches one of the KA account's tracking numbers from the parcels tab and follows it to its
 * detail on the backend replacement. The parcel is advanced first; MySendFragment's summary text
 * opens the search page, the field's search action runs the query, and tapping the found row opens
 * ParcelDetailFragment. Its route page and info page are checked against the same parcel record in
 * the backend's store.
 */
package com.velmebex.enterpriseuser.record

import android.view.View
import android.view.inputmethod.EditorInfo
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.BMainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The KA user's sent parcels on the backend replacement: a tracking number searched from the parcels tab, its detail and route. */
@RunWith(RobolectricTestRunner::class)
class ParcelSearchJobTest {
    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    /**
     * A started shell is only recorded, so its intent is polled for and then built and set up by
     * Robolectric.
     */
    private fun shellStartedBy(from: android.app.Activity): UserShellActivity {
        var intent: android.content.Intent? = null
        waitUntil { intent = nextStarted(from, UserShellActivity::class.java); intent != null }
        return Robolectric.buildActivity(UserShellActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSearchedTrackingNumberListsItsParcelWhoseDetailShowsItsStateAndRoute() {
        val parcel = backend.server.store.parcels.first { it.get("owner").asString == "CA3001" }
        val pno = parcel.get("pno").asString
        // Advancing before the app loads the parcel lets every screen see the same state the store
        // holds.
        backend.server.advanceParcel(pno)
        val main = backend.mainTabs() as BMainActivity
        main.tabViews[2].performClick()
        allFragments(main).filterIsInstance<MySendFragment>().single().requireView().findViewById<View>(R.id.summaryText).performClick()
        val searchPage = shellStartedBy(main)
        val search = allFragments(searchPage).filterIsInstance<PackageSearchFragment>().single()
        // The spaces around the number check that the search still finds the parcel.
        search.binding.searchInfoInput.setText(" $pno ")
        // Sending IME_ACTION_SEARCH to the field does what the keyboard's search key does.
        search.binding.searchInfoInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { search.mParcelListAdapter.items.any { it.pno == pno } }

        val rows = search.binding.searchParcelList
        // Laying out by hand creates the result rows so getChildAt can reach the tapped one.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.getChildAt(search.mParcelListAdapter.items.indexOfFirst { it.pno == pno }).performClick()
        val detailPage = shellStartedBy(searchPage)
        val detail = allFragments(detailPage).filterIsInstance<ParcelDetailFragment>().single()
        // The expected route text is the first route message of the store's record for this
        // parcel.
        val route = parcel.getAsJsonArray("parcel_routes")[0].asJsonObject.get("message").asString
        waitUntil { allFragments(detailPage).filterIsInstance<RouteFragment>().any { visibleTexts(it.requireView()).any { text -> route in text } } }
        // the info page, once shown, loads the parcel and gives the title its state
        detail.binding.parcelPager.currentItem = 1
        // The status title must equal the record's state_text, shown only once the info page has
        // loaded.
        waitUntil { detail.binding.statusText.text.toString() == parcel.get("state_text").asString }
    }
}
