/*
 * Drives the deliver tab of the user main tabs inside an AppOnBackend session and checks which
 * activity, and which fragment name in its extras, each menu entry starts. The first test taps the
 * new-order entry and gets FillOrderActivity with the personal delivery fragment. It then taps the
 * print entry twice, and only the tap made after both Bluetooth permissions are granted starts
 * PrintOrderActivity. The second test seeds user 20001 with approve_state 0, so the deliver tab
 * shows an identify prompt instead, and confirming it starts UserShellActivity on the ID card
 * fragment. Each session is closed by use when its block ends.
 */
package com.velmebex.express.main

import android.Manifest
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.order.print.CPrintOrderFragment
import com.velmebex.express.placeorder.CUserDeliveryFragment
import com.velmebex.express.placeorder.FillOrderActivity
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.identity.certification.IdCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deliver tab's menu on the real app, with the seed's C user logged in on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTabOnBackendTest {

    @Test
    fun newOrderOpensThePersonalFormAndPrintingWaitsForTheBluetoothPermissions() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            // Index 1 is the deliver tab, and the cast on the next line holds only once this click
            // has shown the deliver fragment.
            main.tabViews[1].performClick()
            val deliver = main.deliverFragment as CDeliveryIndexFragment

            deliver.binding.inputOrder.performClick()
            // nextStarted reads the next intent the main activity started for that class, and the
            // check is on the fragment_class_name extra, not on the activity alone.
            assertEquals(CUserDeliveryFragment::class.java.canonicalName,
                nextStarted(main, FillOrderActivity::class.java)!!.getStringExtra("fragment_class_name"))

            // Android 12+ (the SDK here is 35): without the nearby-devices permissions the print entry only asks for them
            deliver.binding.printOrder.performClick()
            // Null proves the first tap, with no permissions granted, starts no print activity at
            // all.
            assertNull(nextStarted(main, PrintOrderActivity::class.java))
            // Both permissions are granted on the shadow application, so the same button tapped
            // again is expected to pass its check.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            deliver.binding.printOrder.performClick()
            val print = nextStarted(main, PrintOrderActivity::class.java)
            assertEquals(CPrintOrderFragment::class.java.canonicalName, print!!.getStringExtra("fragment_class_name"))
        }
    }

    @Test
    fun aUserNotIdentifiedYetReadsWhyOnTheDeliverTabAndReachesTheIdCardPage() {
        // The seed lambda edits the stored user before the app logs in, so the session starts with
        // user 20001 at approve_state 0.
        AppOnBackend(seed = { server -> server.store.users.first { it.get("id").asString == "20001" }.addProperty("approve_state", 0) }).use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[1].performClick()
            val prompt = ShadowDialog.getLatestDialog()
            assertEquals(main.getString(R.string.need_identify), prompt.findViewById<TextView>(R.id.tvHint).text.toString())
            // The tab stays unselected while the prompt is up, so the deliver page is not shown
            // behind it.
            assertFalse(main.tabViews[1].isSelected)

            prompt.findViewById<TextView>(R.id.tvConfirm).performClick()
            // Confirming both closes the prompt and routes onward.
            assertFalse(prompt.isShowing)
            assertEquals(IdCardFragment::class.java.canonicalName,
                nextStarted(main, UserShellActivity::class.java)!!.getStringExtra("fragment_class_name"))
        }
    }
}
