package com.velmebex.express.record

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.address.AddressSupplierFragment
import com.velmebex.express.address.pickFirstZone
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.s

/** The C user changes the receiver of a parcel not yet out for delivery, from the record tab's operation sheet. */
@RunWith(RobolectricTestRunner::class)
class UpdateParcelJobTest {

    @Test
    fun aNewReceiverPickedOnTheChangeScreenIsSavedOnTheParcel() = AppOnBackend().use { backend ->
        // a parcel picked up, not yet out for delivery
        val parcel = backend.server.store.parcels.first { it.s("owner") == "20001" }.also { it.addProperty("state", 0) }
        val pno = parcel.s("pno")!!
        backend.server.advanceParcel(pno)
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[2].performClick()
        var list: CUserMyParcelListFragment? = null
        waitUntil { list = allFragments(main).filterIsInstance<CUserMyParcelListFragment>().firstOrNull { it.mParcelListAdapter.items.any { it.pno == pno } }; list != null }
        val rows = list!!.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.getChildAt(list!!.mParcelListAdapter.items.indexOfFirst { it.pno == pno }).findViewById<View>(R.id._operation).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id._update_parcel_msg)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._update_parcel_msg).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var open: Intent? = null
        waitUntil { open = nextStarted(main, UserShellActivity::class.java); open != null }
        val shell = Robolectric.buildActivity(UserShellActivity::class.java, open).setup().get()
        val update = allFragments(shell).filterIsInstance<UpdateParcelFragment>().single()
        // the form loads the parcel as it stands on the backend
        waitUntil { update.parcelDetail != null }
        assertEquals(parcel.s("dst_name"), update.mReceiverAddressData?.name)

        update.binding.receiverContact.performClick()
        val request = shadowOf(shell).peekNextStartedActivity()
        val form = startNext(shell) as FragmentActivity
        val supplier = form.supportFragmentManager.fragments.filterIsInstance<AddressSupplierFragment>().single()
        supplier.binding.nameInput.setText("Niran Buyer")
        supplier.binding.numberInput.setText("0834567890")
        supplier.binding.addressInput.setText("9 Sukhumvit Rd")
        supplier.binding.addressZoneSelector.performClick()
        pickFirstZone(form)
        supplier.binding.confirmBtn.performClick()
        waitUntil { form.isFinishing }
        shadowOf(shell).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        update.binding.fillTitle.tvRight.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shell.isFinishing }
        assertEquals(listOf("Niran Buyer", "0834567890", "9 Sukhumvit Rd"), listOf(parcel.s("dst_name"), parcel.s("dst_phone"), parcel.s("dst_detail_address")))
    }
}
