/*
 * Walks a receiver change end to end. The backend moves one of the KA account's parcels forward
 * before the app starts, the parcels tab lists it, its row's operation sheet offers the change,
 * and the change screen, run in a UserShellActivity, takes a new receiver from an address form and
 * saves it. The parcel's pno ties every step together, and the final check reads the parcel back
 * from the backend's store.
 */
package com.velmebex.enterpriseuser.record

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.app.Activity
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.record.MyParcelListFragment
import com.velmebex.express.R
import com.velmebex.express.address.AddressSupplierFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.record.UpdateParcelFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.velmebex.express.user.api.common.AddressData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The KA user changes the receiver of a shipped parcel from the parcels tab, on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ModifyParcelJobTest {

    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    @Test
    fun theOperationSheetsChangeSendsTheNewReceiverOfAPickedUpParcelToTheBackend() {
        // Only the pno is kept; it identifies the parcel in the list, on the change screen and in
        // the store.
        val pno = backend.server.store.parcels.first { it.get("owner").asString == "CA3001" }.get("pno").asString
        // Advancing happens before launch, so the list loads the parcel as picked up rather than
        // in its seeded state.
        backend.server.advanceParcel(pno)
        val main = startNext(launchFromLauncher()) as BMainActivity
        main.tabViews[2].performClick()
        var list: MyParcelListFragment? = null
        // the parcels on their way
        waitUntil { list = allFragments(main).filterIsInstance<MyParcelListFragment>().firstOrNull { it.mParcelListAdapter.items.any { it.pno == pno } }; list != null }
        val rows = list!!.binding.recyclerView
        // Measuring and laying out the recycler by hand creates its row views; without it
        // getChildAt returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        // The row index comes from the adapter's items and matches the child index because every
        // row up to it is laid out in the 4000-pixel height.
        val row = list!!.mParcelListAdapter.items.indexOfFirst { it.pno == pno }
        rows.getChildAt(row).findViewById<View>(R.id._operation).performClick()

        // the operation sheet offers the change (the parcel is not out for delivery yet), confirmed in a notice
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id._update_parcel_msg)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._update_parcel_msg).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var open: Intent? = null
        // The shell's intent is only recorded as started, so it is polled for and then built by
        // Robolectric to run.
        waitUntil { open = nextStarted(main, UserShellActivity::class.java); open != null }
        val shell = Robolectric.buildActivity(UserShellActivity::class.java, open).setup().get()
        // the change screen opens on the tapped parcel (before the sheet's code was read as a reminder)
        val update = allFragments(shell).filterIsInstance<UpdateParcelFragment>().single()
        assertEquals(pno, (update.requireArguments().getSerializable("parcelData") as OrderListData).pno)
        assertEquals(update.getString(R.string.modify), update.binding.fillTitle.tvTitle.text.toString())

        // the receiver form answers with the new receiver; saving asks first, then sends it
        waitUntil { update.parcelDetail != null }
        update.binding.receiverContact.performClick()
        // The receiver form is started for a result; its request is captured so the result can be
        // fed back to it.
        val form = shadowOf(shell).nextStartedActivityForResult
        // The form is a host told by the fragment_class_name extra which fragment to show.
        assertEquals(AddressSupplierFragment::class.java.canonicalName, form.intent.getStringExtra("fragment_class_name"))
        val receiver = AddressData("Somchai K.", "0811112222", null, "TH", "TH01", "TH0139", "TH013901", detail_address = "5 Soi 7",
            postal_code = "10260", dst_default = false, src_default = false)
        // The new receiver returns as an address_data extra, the way the form answers.
        shadowOf(shell).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("address_data", receiver))
        // The contact view shows the new name before saving, so the save sends what the form
        // returned.
        assertTrue(visibleTexts(update.binding.receiverContact).any { it.contains("Somchai K.") })
        // The title bar's right button saves, but only after a framework AlertDialog is confirmed,
        // unlike the sheet's AppCompat notice.
        update.binding.fillTitle.tvRight.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The shell finishing marks the save as done before the store is read.
        waitUntil { shell.isFinishing }
        val parcel = backend.server.store.parcels.single { it.get("pno").asString == pno }
        assertEquals(listOf("Somchai K.", "0811112222", "5 Soi 7"), listOf("dst_name", "dst_phone", "dst_detail_address").map { parcel.get(it).asString })
    }
}
