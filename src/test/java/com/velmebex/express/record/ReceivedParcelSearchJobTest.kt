/*
 * Opens the received page's search as a C user and runs one query through the keyboard's search
 * action. It then checks either the list of matching parcels, or the empty row and its toast. The
 * search helper builds the shell activity itself from the intent the main screen started, because
 * Robolectric records started activities without launching them.
 */
package com.velmebex.express.record

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.s

/** A C user's search among the parcels sent to them, from the record tab's received page. */
@RunWith(RobolectricTestRunner::class)
class ReceivedParcelSearchJobTest {

    /** The received page's search opened and [text] searched. */
    private fun search(backend: AppOnBackend, text: String): CReceivePackageSearchFragment {
        val main = backend.mainTabs() as UserMainActivity
        // Tab index 2 is the record tab; from there the received page and its summary lead to the
        // search screen.
        main.tabViews[2].performClick()
        allFragments(main).filterIsInstance<ParcelHomeFragment>().single().requireView().findViewById<View>(R.id.myReceive).performClick()
        allFragments(main).filterIsInstance<CMyReceiverFragment>().single().requireView().findViewById<View>(R.id.summaryText).performClick()
        var open: Intent? = null
        waitUntil { open = nextStarted(main, UserShellActivity::class.java); open != null }
        val page = Robolectric.buildActivity(UserShellActivity::class.java, open).setup().get()
        val search = allFragments(page).filterIsInstance<CReceivePackageSearchFragment>().single()
        search.binding.searchInfoInput.setText(text)
        // The query runs on the keyboard's search action, as it would when a user presses search.
        search.binding.searchInfoInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return search
    }

    @Test
    fun theSendersNameFindsTheParcelSentToTheUser() = AppOnBackend().use { backend ->
        val parcel = backend.server.store.parcels.first { it.s("dst_phone") == "0812345678" }
        val search = search(backend, "demo trading")
        waitUntil { search.mParcelListAdapter.items.isNotEmpty() }
        // Comparing whole lists requires that this parcel is the only match.
        assertEquals(listOf(parcel.s("pno")), search.mParcelListAdapter.items.map { it.pno })
    }

    @Test
    fun aParcelTheUserSentIsNotFoundAmongThoseSentToThem() = AppOnBackend().use { backend ->
        val sent = backend.server.store.parcels.first { it.s("owner") == "20001" }.s("pno")
        // s returns a nullable string, so the seed must hold a parcel owned by user 20001.
        val search = search(backend, sent!!)
        val rows = search.binding.searchParcelList
        // the list shows its empty row (SendToMeAdapter binds parcel rows only) and no parcel
        waitUntil { rows.measure(0, 0); rows.layout(0, 0, 1000, 4000); rows.getChildAt(0)?.findViewById<View>(R.id.empty_reason) != null }
        // The toast names the number that was searched.
        assertEquals("No parcel of yours matches $sent", ShadowToast.getTextOfLatestToast())
    }
}
