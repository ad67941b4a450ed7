/*
 * Drives the receiver form inside the real shell activity against a local backend, then checks how
 * the returned rates set the service, settlement text and estimated price. Each test gets a fresh
 * backend, which is closed afterwards. The open helper builds the form from a sample order, then
 * polls until a caller-given condition shows that pricing has finished. The form's PlaceOrder and
 * view binding are read directly.
 */
package com.velmebex.express.placeorder

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.waitUntil
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.user.api.common.AddressData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The C receiver form on the real app, priced by the backend replacement on the Develop host. */
@RunWith(RobolectricTestRunner::class)
class ReceiverFillPriceTest {

    /**
     * Created again before each test, so no backend state carries over between tests.
     */
    private lateinit var backend: AppOnBackend

    @Before
    fun setUp() {
        backend = AppOnBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** A Bangkok-to-Bangkok 1 kg parcel of the kind the order list hands the form. */
    private fun order() = PlaceOrder().apply {
        // The sender's province, city and district codes match the receiver's below, which gives a
        // same-city route.
        mDeliverAddressData = AddressData("Sender", "0812345678", null, "TH", "TH01", "TH0101", "TH010101",
            detail_address = "1 Road", postal_code = "10200", dst_default = false, src_default = false)
        mReceiverAddressTableItem = AddressTableItem("TH", "TH", "Bangkok", "TH01", "Phra Nakhon", "TH0101",
            "Phra Borom Maha Ratchawang", "TH010101", "10200", "", "", "")
        mTypeData = ConfigItem(1, "Goods")
        mWeightValue = 1.0
        name = "Somchai"
        phone = "0898765432"
        detail_address = "2 Road"
    }

    /** Opens the form as the order list does and waits until the price request has come back. */
    private fun open(order: PlaceOrder, priced: (CReceiverFillFragment) -> Boolean): CReceiverFillFragment {
        val params = Bundle().apply {
            // The order and its sender address go in separately, under the keys the form reads.
            putSerializable("place_order_data", order)
            putSerializable("Delivery_Data", order.mDeliverAddressData)
        }
        // The shell is told which fragment to host by its canonical name; the lookup below expects
        // exactly one such fragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserShellActivity::class.java)
            .putExtra("fragment_class_name", CReceiverFillFragment::class.java.canonicalName)
            .putExtra("params", params)
        val activity = Robolectric.buildActivity(UserShellActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<CReceiverFillFragment>().single()
        // The condition comes from the caller because a reprice can finish either with a rate
        // batch or with the amounts cleared.
        waitUntil { priced(form) }
        return form
    }

    @Test
    fun aNewOrderTakesTheFirstRateTheBackendQuotesAndShowsItsTotal() {
        // The order does not set a service, so category 1 and "Sender pays" come from the first
        // quoted rate.
        val form = open(order()) { it.placeOrder.rateBatch != null }
        assertEquals(1, form.placeOrder.express_category)
        assertEquals("Sender pays", form.placeOrder.settlement_type_text)
        assertEquals("\u0e3f30.00", form.binding.fillEstPrice.text.toString())
    }

    @Test
    fun thePriceDetailClosedByATapOutsideItUnticksTheEstimate() {
        val form = open(order()) { it.placeOrder.rateBatch != null }
        // Ticking the estimate opens the price detail popup, which is then fetched as the latest
        // popup window.
        form.binding.fillEstPrice.isChecked = true
        val detail = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(detail.isShowing)
        // An ACTION_OUTSIDE touch on the popup's root dismisses it, and the form must then untick
        // the estimate to match.
        detail.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertFalse(detail.isShowing)
        assertFalse(form.binding.fillEstPrice.isChecked)
    }

    @Test
    fun aRepriceKeepsTheChosenServiceAndOneTheBackendNoLongerOffersIsReset() {
        // Both orders start with an earlier 30.00 total, so the test shows whether a reprice
        // replaces or clears it.
        val earlier = listOf(OrderAmount(3000, "30.00", false, "TOTAL_AMOUNT", "Total"))
        // the speed service (2) is among the quoted ones: its rate and total are taken
        val speed = open(order().apply { express_category = 2; order_amounts = earlier.toMutableList() }) {
            it.placeOrder.rateBatch != null
        }
        assertEquals(2, speed.placeOrder.express_category)
        assertEquals("\u0e3f50.00", speed.binding.fillEstPrice.text.toString())

        // bulky (4) is not: the service is dropped and the price cleared
        val bulky = open(order().apply { express_category = 4; order_amounts = earlier.toMutableList() }) {
            // A dropped service leaves no amounts, so the wait is for null amounts rather than a
            // rate batch.
            it.placeOrder.order_amounts == null
        }
        // The service falls back to 1 and the settlement type is cleared, so the user must choose
        // again, as the toast asks.
        assertEquals(1, bulky.placeOrder.express_category)
        assertNull(bulky.placeOrder.settlement_type)
        assertEquals("\u0e3f0.00", bulky.binding.fillEstPrice.text.toString())
        assertTrue(ShadowToast.showedToast(bulky.getString(R.string.please_reselect_service_and_charge)))
    }
}
