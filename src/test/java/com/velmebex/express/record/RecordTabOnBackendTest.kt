package com.velmebex.express.record

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The record tab (my parcels) on the real app, against the backend replacement on the Develop hosts. */
@RunWith(RobolectricTestRunner::class)
class RecordTabOnBackendTest {

    @Test
    fun theRecordTabListsTheUsersSentParcelsNotYetPickedUpFromTheBackend() {
        AppOnBackend().use { backend ->
            // the seed user's parcels all wait for their pickup
            val sent = backend.server.store.parcels.filter { it.get("owner").asString == "20001" }
            sent.forEach { it.addProperty("state", 0) }
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[2].performClick()

            fun list() = allFragments(main).filterIsInstance<CUserMyParcelListFragment>().firstOrNull()
            waitUntil { list()?.mParcelListAdapter?.items?.isNotEmpty() == true }
            assertTrue(sent.isNotEmpty())
            assertEquals(
                sent.sortedByDescending { it.get("created_at").asLong }.map { it.get("pno").asString },
                list()!!.mParcelListAdapter.items.map { it.pno }
            )
        }
    }
}
