package com.velmebex.express.parcel.query.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.beldalio.express.launcher.pointDevelopHostsAt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Tracking parcels on the real app as a link opens it (PnoArgumentFragment), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ParcelTrackingOnBackendTest {

    @Test
    fun ofTwoNumbersOnlyTheParcelOnItsWayComesBackWithItsRouteAndIsSelected() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val server = BackendServer.start(0)
        try {
            pointDevelopHostsAt(server.baseUrl)
            // a parcel the courier has picked up, so it has a route
            val pno = server.store.parcels.first { it.get("state").asInt in 1..5 }.get("pno").asString
            val intent = Intent(app, ParcelQueryActivity::class.java)
                .putExtra("fragment_class_name", PnoArgumentFragment::class.java.canonicalName)
                .putExtra("params", Bundle().apply { putString("pno", "$pno, TH9999999999") })
            val activity = Robolectric.buildActivity(ParcelQueryActivity::class.java, intent).setup().get()

            var query: PnoArgumentFragment? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                query = activity.supportFragmentManager.fragments.filterIsInstance<PnoArgumentFragment>().firstOrNull()
                if (query != null && query.mParcelListAdapter.returnDataList.isNotEmpty()) break
                Thread.sleep(50)
            }
            val found = query!!.mParcelListAdapter.returnDataList
            assertEquals(listOf(pno), found.map { it.pno })
            assertEquals(true, found[0].selected)
        } finally {
            server.stop()
        }
    }
}
