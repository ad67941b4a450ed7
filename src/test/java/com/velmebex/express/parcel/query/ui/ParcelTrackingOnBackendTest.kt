package com.velmebex.express.parcel.query.ui

import android.os.Bundle
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tracking parcels on the real app as a link opens it (PnoArgumentFragment), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ParcelTrackingOnBackendTest {

    @Test
    fun ofTwoNumbersOnlyTheParcelOnItsWayComesBackWithItsRouteAndIsSelected() {
        AppOnBackend(SeedLogin.NONE).use { backend ->
            // a parcel the courier has picked up, so it has a route
            val pno = backend.server.store.parcels.first { it.get("state").asInt in 1..5 }.get("pno").asString
            val activity = openInShell(ParcelQueryActivity::class.java, PnoArgumentFragment::class.java,
                Bundle().apply { putString("pno", "$pno, TH9999999999") })

            fun query() = activity.supportFragmentManager.fragments.filterIsInstance<PnoArgumentFragment>().firstOrNull()
            waitUntil { query()?.mParcelListAdapter?.returnDataList?.isNotEmpty() == true }
            val found = query()!!.mParcelListAdapter.returnDataList
            assertEquals(listOf(pno), found.map { it.pno })
            assertEquals(true, found[0].selected)
        }
    }
}
