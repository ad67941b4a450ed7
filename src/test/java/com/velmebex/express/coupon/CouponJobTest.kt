package com.velmebex.express.coupon

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import androidx.test.platform.app.InstrumentationRegistry
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.address.pickFirstZone
import com.velmebex.express.order.DeliverTab
import com.velmebex.express.placeorder.CReceiverFillFragment
import com.velmebex.express.placeorder.CUserDeliveryFragment
import com.velmebex.express.placeorder.ServiceAndChargeFragment
import com.velmebex.express.placeorder.fillUpToTheServiceStep
import kotlinx.coroutines.job
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A personal user's coupon on the place-order page's service step, checked by the backend on the quote. */
@RunWith(RobolectricTestRunner::class)
class CouponJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    private fun total(service: ServiceAndChargeFragment) = service.placeOrder!!.order_amounts!!.single { it.item == "TOTAL_AMOUNT" }.amount

    /** Ticks the coupon tab and confirms [code] in the dialog it opens. */
    private fun enterCoupon(service: ServiceAndChargeFragment, code: String) {
        service.binding.coupon.setCheck(true)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (service.requireActivity().supportFragmentManager.findFragmentByTag("coupon_dialog_fragment") as CouponDialog).dialog!!
        dialog.findViewById<EditText>(R.id._edit).setText(code)
        dialog.findViewById<View>(R.id._confirm).performClick()
    }

    @Test
    fun theSeedUsersNumericCouponTakesItsAmountOffThePriceAndAWrongCodeGetsTheBackendsError() {
        val service = fillUpToTheServiceStep(tab)
        // the place-order page is in front again, as Android resumes it when the address book and item type shells close
        val fill = service.requireActivity() as SupportActivity
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(fill)
        // the step's quotes, its first and the one asked for once the backend names the delivery method, are answered
        // before the coupon: a late one would put back the price without it
        waitUntil {
            service.binding.confirmServiceCharge.isEnabled && service.deliveryMethod != null &&
                service.placeOrderViewModel.viewModelScope.coroutineContext.job.children.none()
        }
        val before = total(service)
        assertEquals(View.VISIBLE, service.binding.coupon.visibility)

        enterCoupon(service, "99999")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Promo code 99999 is not valid" }
        assertFalse(service.binding.coupon.mServicesCheck.isChecked)
        // the order without the code is quoted again (its progress closes with the answer)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(before, total(service))

        // the seed's coupon 520520 is worth 30.00
        enterCoupon(service, "520520")
        waitUntil { total(service) == before - 3000 }
        // an order with a coupon meets the happy-return offer's condition: it is offered once, declined, and the order goes back
        service.binding.confirmServiceCharge.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_rl_cancel).performClick()
        // the button takes one tap in 600 ms (by the wall clock)
        Thread.sleep(600)
        service.binding.confirmServiceCharge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fill.topFragment as CReceiverFillFragment).binding.fillDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the standard service's 65.00 less the coupon's 30.00
        assertEquals(6500L, before)
        assertEquals("\u0e3f35.00", (fill.topFragment as CUserDeliveryFragment).binding.estPrice.text.toString())
    }

    @Test
    fun aCouponWorthTheWholeFeeLeavesTheQuoteWithoutATotalAndTheFormShowsTheParcelFree() {
        // a receiver typed by hand in the sender's own city (the picker's first zone): 30.00 at 1 kg
        val service = fillUpToTheServiceStep(tab, kg = 1.0) { fill, form ->
            form.binding.receiverName.setText("Somsak Typed")
            form.binding.receiverMobile.setText("0845678901")
            form.binding.receiverAddress.setText("77 Rama IV Rd")
            form.binding.addressZoneSelector.performClick()
            pickFirstZone(fill)
        }
        val fill = service.requireActivity() as SupportActivity
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(fill)
        waitUntil {
            service.binding.confirmServiceCharge.isEnabled && service.deliveryMethod != null &&
                service.placeOrderViewModel.viewModelScope.coroutineContext.job.children.none()
        }
        assertEquals(3000L, total(service))

        // the seed's coupon 520520 is worth 30.00, the whole fee: the quote's lines hold no total (it is 0)
        enterCoupon(service, "520520")
        waitUntil { service.placeOrder!!.order_amounts!!.none { it.item == "TOTAL_AMOUNT" } }
        service.binding.confirmServiceCharge.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_rl_cancel).performClick()
        Thread.sleep(600)
        service.binding.confirmServiceCharge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = fill.topFragment as CReceiverFillFragment
        assertEquals("\u0e3f0.00", form.binding.fillEstPrice.text.toString())
        form.binding.fillDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("\u0e3f0.00", (fill.topFragment as CUserDeliveryFragment).binding.estPrice.text.toString())
    }
}
