/*
 * Drives the material ordering screens end to end under Robolectric against an in-process
 * AppOnBackend, whose server keeps a store of material orders and phones and the SMS codes it has
 * sent. Each test opens the main tabs, clicks the second tab and drains the activities that click
 * queued, then uses the delivery fragment's entries to reach the material screens. Launches go
 * through startNext, and asynchronous loads are awaited with waitUntil. Assertions check both what
 * the screens show and what the server's store holds, since screen actions and server-side changes
 * must agree.
 */
package com.velmebex.express.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.findRecycler
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.address.ChooseReceiverFragment
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.widget.titlebar.TitleBar
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.copy
import stubserver.jsonOf
import stubserver.s

/** The material (supplies) ordering job from the app's start: a receiver phone verified by SMS code, the catalogue, the order form, the receiver from the address book, the placed order, its records, cancel and sign-for. */
@RunWith(RobolectricTestRunner::class)
class MaterialOrderJobTest {
    /**
     * One backend per test instance; the After method closes it so no server outlives its test.
     */
    private val backend = AppOnBackend()
    private val server = backend.server

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPersonalUserVerifiesAReceiverPhoneBySmsCodeAndPlacesAMaterialOrderForThatReceiver() {
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[1].performClick()
        // Consumes every activity queued by the tab click, leaving the queue empty so later peeks
        // and launches only see what the next click starts.
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        val deliver = (main.deliverFragment as CDeliveryIndexFragment).binding

        // the material section's home, its receiver phones, the add page: an SMS code verifies the receiver's phone
        deliver.materialUrgent.performClick()
        val materials = startNext(main) as SupportActivity
        (materials.topFragment as MaterialHomeFragment).binding.moreReceiverMaintenance.performClick()
        // Runs the pending fragment transaction so topFragment is the receivers page, not the home
        // page.
        shadowOf(Looper.getMainLooper()).idle()
        val receivers = materials.topFragment as MoreReceiverFragment
        receivers.requireView().findViewById<TitleBar>(R.id.titleBar).tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = (materials.topFragment as AddMaterialReceiverFragment).binding
        add.etReceiverPhone.setText("0823456789")
        add.sendCode.performClick()
        // Sending a code first opens a dialog; its send button only exists once the dialog is
        // shown.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sst_sms_send) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sst_sms_send).performClick()
        // The code is read back from the server for that phone and typed in the way a user would.
        waitUntil { server.lastSmsCode("0823456789") != null }
        add.etReceiverCode.setText(server.lastSmsCode("0823456789"))
        add.submit.performClick()
        // Submitting pops back to the same receivers fragment instance, which must then list the
        // new phone.
        waitUntil { materials.topFragment === receivers && visibleTexts(receivers.requireView()).contains("0823456789") }

        // the urgent order entry: the catalogue, the order form, the receiver from the address book, the order
        deliver.materialUrgentOrder.performClick()
        val order = startNext(main) as SupportActivity
        val list = order.topFragment as MaterialListFragment
        val catalogue = list.binding.materialRecycler as RecyclerView
        waitUntil { catalogue.adapter != null && catalogue.childCount > 0 }
        // The first two catalogue rows are checked; their prices make the total asserted below.
        catalogue.getChildAt(0).findViewById<View>(R.id.materialCheck).performClick()
        catalogue.getChildAt(1).findViewById<View>(R.id.materialCheck).performClick()
        assertEquals("24.00", list.binding.totalMatrialMoney.text.toString()) // Box S 9.00 + Box M 15.00 from the backend's catalogue
        list.binding.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = order.topFragment as MaterialOrderFragment

        form.requireView().findViewById<View>(R.id.address_book).performClick()
        // The launch intent is peeked before startNext consumes it, because receiveResult at the
        // end needs that same intent to route the result back.
        val choose = shadowOf(order).peekNextStartedActivity()
        val shell = startNext(order) as FragmentActivity
        val chooser = allFragments(shell).filterIsInstance<ChooseReceiverFragment>().single()
        val rows = findRecycler(chooser.requireView())!!
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        // Hands the chooser shell's result code and intent to the order activity, as if the
        // chooser had finished.
        shadowOf(order).receiveResult(choose, shadowOf(shell).resultCode, shadowOf(shell).resultIntent)
        assertTrue(visibleTexts(form.requireView()).any { it.contains("Malee Receiver") })

        form.requireView().findViewById<View>(R.id.submit_mo_order).performClick()
        waitUntil { shadowOf(order).peekNextStartedActivity() != null }
        assertTrue((startNext(order) as SupportActivity).topFragment is OrderSuccessFragment)
        // The store must hold exactly one material order, the one just placed.
        val placed = server.store.materialOrders.single()
        assertEquals("0823456789", placed.get("phone").asString)

        // the records: of the order's two materials, one is cancelled while waiting, the other signed for once delivered
        deliver.materialUrgentRecord.performClick()
        val records = (startNext(main) as SupportActivity).topFragment as MaterialRecordHomeFragment
        // Matched by exact class, because MaterialRecordEmptyFragment is also a
        // MaterialRecordListFragment (the second test finds both through filterIsInstance), and
        // single() would otherwise see two.
        val pending = records.childFragmentManager.fragments.single { it.javaClass == MaterialRecordListFragment::class.java } as MaterialRecordListFragment
        val orders = pending.requireView().findViewById<RecyclerView>(R.id.recycler_order)
        // The order's two materials appear as two rows.
        waitUntil { orders.adapter?.itemCount == 2 }
        val search = pending.requireBinding().etSearchOrder
        search.setText("Box M")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { orders.adapter?.itemCount == 1 }
        // Only the text is cleared; no search action follows, yet the list returns to two rows.
        search.setText("") // an emptied search lists every record again
        waitUntil { orders.adapter?.itemCount == 2 }
        // Cancels the first row; bt_right is the prompt's confirm.
        orders.getChildAt(0).findViewById<View>(R.id.cancel_order).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { orders.adapter?.itemCount == 1 }
        // Moves the remaining material on server-side three times; the last test seeds a delivered
        // material at state 3.
        repeat(3) { server.advanceMaterialOrder(placed.get("id").asString) }
        // The state changed on the server only, so the list must be refreshed before the sign
        // action can show.
        pending.requireBinding().refreshOrder.beginRefreshing()
        waitUntil { orders.getChildAt(0)?.findViewById<View>(R.id.sign_action)?.isShown == true }
        orders.getChildAt(0).findViewById<View>(R.id.sign_action).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        // Once signed, the last material leaves the pending list.
        waitUntil { orders.adapter?.itemCount == 0 }
        // The first sub-order ends at 5 after cancelling and the second at 4 after signing, the
        // same pair the last test gets from states 0 and 3.
        assertEquals(listOf(5, 4), placed.getAsJsonArray("sub_orders").map { it.asJsonObject.get("state").asInt })

        // the done tab lists the signed material; its status opens the parcel's tracking
        records.binding.tblTsu.getTabAt(1)!!.view.performClick()
        // The done tab's page is the Empty subclass, so it is picked with filterIsInstance.
        val done = records.childFragmentManager.fragments.filterIsInstance<MaterialRecordEmptyFragment>().single()
        val signed = done.requireView().findViewById<RecyclerView>(R.id.recycler_order)
        done.requireBinding().refreshOrder.beginRefreshing()
        waitUntil { signed.adapter?.itemCount == 1 && signed.getChildAt(0) != null }
        signed.getChildAt(0).findViewById<View>(R.id.tv_parcel_status).performClick()
        // The status click starts an activity whose "params" bundle carries the pno of the second
        // sub-order, the signed one.
        val tracking = shadowOf(records.requireActivity()).nextStartedActivity
        assertEquals(placed.getAsJsonArray("sub_orders")[1].asJsonObject.get("pno").asString, tracking.getBundleExtra("params")!!.getString("pno"))

        // the receiver phone: Cancel on the delete prompt keeps it, Confirm deletes it; the prompt closes after each
        deliver.materialUrgent.performClick()
        val home = startNext(main) as SupportActivity
        (home.topFragment as MaterialHomeFragment).binding.moreReceiverMaintenance.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phones = findRecycler((home.topFragment as MoreReceiverFragment).requireView())!!
        // Only the phone added at the start of the test is listed.
        waitUntil { phones.childCount == 1 }
        phones.getChildAt(0).findViewById<View>(R.id.imr_delete).performClick()
        val cancel = ShadowDialog.getLatestDialog()
        cancel.findViewById<View>(R.id.bt_left).performClick()
        // Lets the dismissal run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cancel.isShowing)
        // Cancel must leave the server's phone list untouched, not just the screen.
        assertEquals(1, server.store.materialPhones.size)
        phones.getChildAt(0).findViewById<View>(R.id.imr_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.bt_right).performClick()
        // Confirm removes the row and, below, the phone from the server's store.
        waitUntil { phones.adapter?.itemCount == 0 }
        assertFalse(confirm.isShowing)
        assertTrue(server.store.materialPhones.isEmpty())
    }

    @Test
    fun bothRecordListsOpenWithTheComponentsMaterialActionApi() {
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[1].performClick()
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.deliverFragment as CDeliveryIndexFragment).binding.materialUrgentRecord.performClick()
        val records = (startNext(main) as SupportActivity).topFragment as MaterialRecordHomeFragment
        records.binding.tblTsu.getTabAt(1)!!.view.performClick()
        // Selecting tab 1 and idling ensures the child fragments for both tabs exist before they
        // are collected.
        shadowOf(Looper.getMainLooper()).idle()
        val lists = records.childFragmentManager.fragments.filterIsInstance<MaterialRecordListFragment>()
        // filterIsInstance finds exactly the list page and its Empty subclass.
        assertEquals(setOf(MaterialRecordListFragment::class.java, MaterialRecordEmptyFragment::class.java), lists.map { it.javaClass }.toSet())
        // Each of them, including the subclass, must hold the MaterialActionImpl instance.
        lists.forEach { assertTrue(it.materialActionApi is com.velmebex.express.impl.MaterialActionImpl) }
    }

    @Test
    fun confirmTappedOnACatalogueThatCouldNotComeLeavesTheCatalogueOpen() {
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[1].performClick()
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        // the network is gone when the catalogue is asked for
        server.stop()
        (main.deliverFragment as CDeliveryIndexFragment).binding.materialUrgentOrder.performClick()
        val order = startNext(main) as SupportActivity
        val list = order.topFragment as MaterialListFragment
        list.binding.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirm with no catalogue keeps the same list fragment on top and pushes no form.
        assertSame(list, order.topFragment)
    }

    @Test
    fun aMaterialWithoutPicturesOpensItsCancelAndSignPromptsWholeOnScreen() {
        // an order of the seed user whose two materials have no pictures: one waiting, one delivered
        val sub = { barcode: String, state: Int -> jsonOf("sub_order_id" to "MS$state", "pno" to null, "state" to state, "state_text" to "", "cod_amount" to 900,
            "barcode" to barcode, "material_name" to barcode, "material_price" to 900, "material_specification" to "", "num" to 1, "material_urls" to emptyList<String>(), "sign_at" to null) }
        // The seed is added inside the store's monitor, so it does not interleave with other code
        // that synchronizes on the store.
        synchronized(server.store) {
            // The address is a copy of entry A2 passed through fillRegion, so the stored address
            // entry itself is not changed.
            server.store.materialOrders.add(jsonOf("id" to "MO900", "owner" to "20001", "user_phone" to "0812345678", "name" to "Malee Receiver", "phone" to "0823456789",
                "address" to server.store.fillRegion(server.store.addresses.first { it.s("id") == "A2" }.copy()), "created_at" to server.store.now(),
                "sub_orders" to listOf(sub("MAT-BOX-S", 0), sub("MAT-LABEL", 3))))
        }
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[1].performClick()
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.deliverFragment as CDeliveryIndexFragment).binding.materialUrgentRecord.performClick()
        val records = (startNext(main) as SupportActivity).topFragment as MaterialRecordHomeFragment
        val pending = records.childFragmentManager.fragments.single { it.javaClass == MaterialRecordListFragment::class.java } as MaterialRecordListFragment
        val orders = pending.requireView().findViewById<RecyclerView>(R.id.recycler_order)
        // the waiting one is cancelled, then the delivered one, left alone in the list, is signed for
        for ((left, action) in listOf(1 to R.id.cancel_order, 0 to R.id.sign_action)) {
            waitUntil { orders.getChildAt(0)?.findViewById<View>(action)?.isShown == true }
            orders.getChildAt(0).findViewById<View>(action).performClick()
            val prompt = ShadowDialog.getLatestDialog()
            // Idles so the prompt is laid out before its buttons are measured.
            shadowOf(Looper.getMainLooper()).idle()
            // its buttons lie whole within the prompt's window
            for (id in listOf(R.id.bt_left, R.id.bt_right)) {
                val button = prompt.findViewById<View>(id)
                // getGlobalVisibleRect must succeed, and the visible rect must equal the button's
                // full width and height, meaning no part is clipped.
                assertTrue(Rect().let { r -> button.getGlobalVisibleRect(r) && r.width() == button.width && r.height() == button.height })
            }
            prompt.findViewById<View>(R.id.bt_right).performClick()
            waitUntil { orders.adapter?.itemCount == left }
        }
        // The cancelled waiting material ends at 5 and the signed delivered one at 4.
        assertEquals(listOf(5, 4), server.store.materialOrders.single().getAsJsonArray("sub_orders").map { it.asJsonObject.get("state").asInt })
    }
}
