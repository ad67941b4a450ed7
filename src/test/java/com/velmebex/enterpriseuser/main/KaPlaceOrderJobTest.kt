package com.velmebex.enterpriseuser.main

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import app.component.formatCentsLong
import com.google.android.gms.maps.model.LatLng
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.common.TypeAndWeightFragment
import com.velmebex.common.record.MyParcelListFragment
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.location.RequestLocationPermissionActivity
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.placeorder.BReceiverFillFragment
import com.velmebex.express.placeorder.BUserDeliveryFragment
import com.velmebex.express.placeorder.answer
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.express.main.DeliveryIndexFragment
import com.beldalio.express.launcher.findRecycler
import android.os.Looper
import me.yokeyword.fragmentation.SupportActivity
import com.velmebex.express.placeorder.PackageAgainSendFillFragment
import com.velmebex.configuration.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The KA user's place-order job on the backend replacement: a sent parcel sent again, filled in and submitted. */
@RunWith(RobolectricTestRunner::class)
class KaPlaceOrderJobTest {

    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    /** The first sent parcel sent again from the parcels tab, its type and weight picked, up to the order form: the parcel, the form. */
    private fun sendAgainForm(): Pair<OrderListData, BUserDeliveryFragment> {
        val main = startNext(launchFromLauncher()) as BMainActivity
        // the app downloaded the backend's config package when it came to the front
        waitUntil { ConfigStore.getConfigItems("article_category")?.firstOrNull()?.text == "Goods" }
        main.tabViews[2].performClick()
        var list: MyParcelListFragment? = null
        waitUntil { list = allFragments(main).filterIsInstance<MyParcelListFragment>().firstOrNull(); list?.mParcelListAdapter?.items?.isNotEmpty() == true }
        val again = list!!.mParcelListAdapter.items[0]

        // "send again" on the first sent parcel opens the fill form with its receiver; type and weight are picked
        val rows = list!!.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        rows.getChildAt(0).findViewById<View>(R.id.price_again).performClick()
        val fillActivity = startNext(main) as FragmentActivity
        val fill = fillActivity.supportFragmentManager.fragments.filterIsInstance<PackageAgainSendFillFragment>().single()
        // the form starts with the old parcel's goods type and weight
        assertEquals(again.article_category_text to again.weight / 1000.0, fill.mPlaceOrder.mTypeData?.text to fill.mPlaceOrder.mWeightValue)
        // and prices it with them (its loading dialog holds the user until the price is in)
        waitUntil { fill.mPlaceOrder.rateBatch != null }
        val oldPrice = fill.mPlaceOrder.rateBatch
        fill.binding.typeAndWeight.performClick()
        val askTypeAndWeight = shadowOf(fillActivity).peekNextStartedActivity()
        val typeAndWeightActivity = startNext(fillActivity) as FragmentActivity
        val typeAndWeight = typeAndWeightActivity.supportFragmentManager.fragments.filterIsInstance<TypeAndWeightFragment>().single()
        waitUntil { typeAndWeight.typeAdapter.items.isNotEmpty() }
        typeAndWeight.typeAdapter.selectedPosition = 0
        typeAndWeight.binding.pickerWeight.inputNumber = 1.5
        typeAndWeight.binding.confirmBtn.performClick()
        waitUntil { typeAndWeightActivity.isFinishing }
        shadowOf(fillActivity).receiveResult(askTypeAndWeight, shadowOf(typeAndWeightActivity).resultCode, shadowOf(typeAndWeightActivity).resultIntent)
        // the form prices the parcel again at its new weight before it is done: the order carries that price
        waitUntil { fill.mPlaceOrder.rateBatch !== oldPrice }
        fill.binding.fillDone.performClick()
        val formActivity = startNext(fillActivity) as FragmentActivity
        return again to formActivity.supportFragmentManager.fragments.filterIsInstance<BUserDeliveryFragment>().single()
    }

    @Test
    fun aSentParcelSentAgainIsFilledSubmittedAndHeldByTheBackendAsANewPickupTask() {
        val tickets = backend.server.store.tickets.size
        val (again, form) = sendAgainForm()
        val formActivity = form.requireActivity()
        form.binding.submitOrder.performClick()
        // the location screen (a map) answers with the pickup point the user confirms
        var location: Intent? = null
        waitUntil { location = nextStarted(formActivity, RequestLocationPermissionActivity::class.java); location != null }
        shadowOf(formActivity).receiveResult(location, Activity.RESULT_OK,
            Intent().putExtra("user_location", LatLng(13.7, 100.5)))
        waitUntil { backend.server.store.tickets.size == tickets + 1 }
        val ticket = backend.server.store.tickets.last()
        assertEquals("W1", ticket.get("ka_warehouse_id").asString)
        val parcel = backend.server.store.parcels.single { it.get("ticket_pickup_id").asString == ticket.get("id").asString }
        assertEquals(again.dst_name, parcel.get("dst_name").asString)
        assertEquals(1500L, parcel.get("weight").asLong)
        // a successful submission closes the form
        waitUntil { formActivity.isFinishing }
    }

    @Test
    fun aReceiverAddedOnTheSendTabsNewOrderIsSubmittedAndHeldByTheBackend() {
        val tickets = backend.server.store.tickets.size
        val main = backend.mainTabs()
        waitUntil { ConfigStore.getConfigItems("article_category")?.firstOrNull()?.text == "Goods" }
        (main.deliverFragment as DeliveryIndexFragment).binding.inputOrder.performClick()
        val fill = startNext(main) as SupportActivity
        shadowOf(Looper.getMainLooper()).idle()
        val delivery = fill.topFragment as BUserDeliveryFragment
        // the receiver form opens on the new order; its receiver comes from the KA receivers' book
        delivery.binding.startFill.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = fill.topFragment as BReceiverFillFragment
        form.binding.addressFromBooks.performClick()
        answer(fill) { shell ->
            val rows = findRecycler(allFragments(shell).filterIsInstance<BChooseReceiverFragment>().single().requireView())!!
            waitUntil { rows.childCount > 0 }
            rows.getChildAt(0).performClick()
        }
        form.binding.typeAndWeight.performClick()
        answer(fill) { shell ->
            val types = allFragments(shell).filterIsInstance<TypeAndWeightFragment>().single()
            waitUntil { types.typeAdapter.items.isNotEmpty() }
            types.binding.pickerWeight.inputNumber = 2.0
            types.binding.confirmBtn.performClick()
            waitUntil { shell.isFinishing }
        }
        waitUntil { form.placeOrder.rateBatch != null }
        form.binding.fillDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // back on the new order with its parcel, submitted from the pickup point the map confirms
        assertEquals(delivery, fill.topFragment)
        delivery.binding.submitOrder.performClick()
        var location: Intent? = null
        waitUntil { location = nextStarted(fill, RequestLocationPermissionActivity::class.java); location != null }
        shadowOf(fill).receiveResult(location, Activity.RESULT_OK, Intent().putExtra("user_location", LatLng(13.7, 100.5)))
        waitUntil { backend.server.store.tickets.size == tickets + 1 }
        val ticket = backend.server.store.tickets.last()
        val parcel = backend.server.store.parcels.single { it.get("ticket_pickup_id").asString == ticket.get("id").asString }
        assertEquals(listOf("Shop Customer", 2000L), listOf(parcel.get("dst_name").asString, parcel.get("weight").asLong))
        waitUntil { fill.isFinishing }
    }

    @Test
    fun anotherSenderRatesTheOrdersParcelsAgainAndTheirListShowsTheBackendsFees() {
        val (again, form) = sendAgainForm()
        val formActivity = form.requireActivity()
        // the sender's address book answers with another sender
        form.binding.sendContactsView.findViewById<View>(R.id.contact_right).performClick()
        val book = shadowOf(formActivity).nextStartedActivityForResult
        val sender = AddressData("Branch Office", "0891112222", null, "TH", "TH02", "TH0201", "TH020101", detail_address = "1 Rama 4 Rd",
            postal_code = "10270", dst_default = false, src_default = true)
        shadowOf(formActivity).receiveResult(book.intent, Activity.RESULT_OK, Intent().putExtra("address_data", sender))

        val listActivity = startNext(formActivity) as FragmentActivity
        val list = listActivity.supportFragmentManager.fragments.filterIsInstance<ParcelListFragment>().single()
        // the order's one parcel, to its receiver, now from the new sender
        assertEquals(listOf(again.dst_name, "Branch Office"), list.adapter.items.single().let { listOf(it.name, it.mDeliverAddressData?.name) })
        // the summary line shows the parcel's total once the list's own rating has answered
        waitUntil {
            val total = list.adapter.items.single().order_amounts?.firstOrNull { it.item == "TOTAL_AMOUNT" }?.amount?.toLong() ?: 0L
            total > 0 && list.binding.tvDetial.text.endsWith(formatCentsLong(total))
        }
    }
}
