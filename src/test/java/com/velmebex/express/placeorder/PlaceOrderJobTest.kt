package com.velmebex.express.placeorder

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.findRecycler
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.TypeAndWeightFragment
import com.velmebex.express.address.AddressListFragment
import com.velmebex.express.address.AddressSupplierFragment
import com.velmebex.express.address.CChooseReceiverFragment
import com.velmebex.express.address.DeliverAddressSupplierFragment
import com.velmebex.express.address.writeAddress
import com.velmebex.express.deliver.CSuccessFragment
import com.velmebex.express.location.LocationConfirmFragment
import com.velmebex.express.order.DeliverTab
import java.io.File
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A personal user sends a parcel from the deliver tab on the real app, down to the order the backend holds. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    @Test
    fun aPersonalUserFillsAParcelPicksTheServiceAndSubmitsAndTheBackendHoldsTheOrder() {
        val service = fillUpToTheServiceStep(tab)
        val fill = service.requireActivity() as SupportActivity
        waitUntil { service.binding.confirmServiceCharge.isEnabled }
        service.binding.confirmServiceCharge.performClick()
        idle()
        (fill.topFragment as CReceiverFillFragment).binding.fillDone.performClick()
        idle()
        val delivery = fill.topFragment as CUserDeliveryFragment

        // submit: the pickup point is confirmed on the map screen, then the order goes to orders/create_all
        // (the home tab's permission requests are left unanswered)
        while (shadowOf(fill).peekNextStartedActivity() != null) shadowOf(fill).nextStartedActivity
        delivery.binding.submitOrder.performClick()
        waitUntil { shadowOf(fill).peekNextStartedActivity() != null }
        answer(fill) { shell ->
            allFragments(shell).filterIsInstance<LocationConfirmFragment>().single().binding.actionButton.performClick()
        }
        waitUntil { shadowOf(fill).peekNextStartedActivity() != null }
        val placed = startNext(fill) as FragmentActivity
        assertTrue(allFragments(placed).any { it is CSuccessFragment })
        assertTrue(tab.backend.server.store.parcels.any { it.get("dst_name").asString == "Malee Receiver" })
    }

    @Test
    fun aReceiverAddedInTheBooksChooserIsSavedAndBecomesTheParcelsReceiver() {
        val fill = tab.open { it.inputOrder } as SupportActivity
        idle()
        (fill.topFragment as CUserDeliveryFragment).binding.startFill.performClick()
        idle()
        val form = fill.topFragment as CReceiverFillFragment
        form.binding.addressFromBooks.performClick()
        answer(fill) { shell ->
            allFragments(shell).filterIsInstance<CChooseReceiverFragment>().single().binding.titleBar.tvRight.performClick()
            idle()
            val supplier = allFragments(shell).filterIsInstance<AddressSupplierFragment>().single()
            writeAddress(supplier, shell, "Niran Buyer", "0834567891", "9 Sukhumvit Rd")
            waitUntil { shell.isFinishing }
        }
        assertEquals("Niran Buyer", form.binding.receiverName.text.toString())
        assertTrue(tab.backend.server.store.addresses.any { it.get("name").asString == "Niran Buyer" })
    }

    @Test
    fun aSenderPickedFromTheBookOnTheDeliveryPageBecomesTheParcelsSender() {
        val fill = tab.open { it.inputOrder } as SupportActivity
        idle()
        val delivery = fill.topFragment as CUserDeliveryFragment
        delivery.binding.sendContactsView.mContactRight.performClick()
        answer(fill) { shell ->
            val book = allFragments(shell).filterIsInstance<AddressListFragment>().single()
            val rows = findRecycler(book.requireView())!!
            waitUntil { rows.childCount > 1 }
            rows.getChildAt(book.addressListAdapter.addressList.indexOfFirst { it.name == "Malee Receiver" }).performClick()
        }
        assertEquals("0823456789", delivery.senderAddress?.phone)
        assertTrue(visibleTexts(delivery.binding.sendContactsView).contains("Malee Receiver\t0823456789"))
    }

    @Test
    fun aNewSenderWrittenOnTheDeliveryPageBecomesTheParcelsSenderWithoutEnteringTheBook() {
        val fill = tab.open { it.inputOrder } as SupportActivity
        idle()
        val delivery = fill.topFragment as CUserDeliveryFragment
        delivery.binding.sendContactsView.otherView.performClick()
        answer(fill) { shell ->
            val form = allFragments(shell).filterIsInstance<DeliverAddressSupplierFragment>().single()
            writeAddress(form, shell, "Pim Sender", "0856789012", "3 Charoen Krung Rd")
        }
        assertTrue(visibleTexts(delivery.binding.sendContactsView).contains("Pim Sender\t0856789012"))
        // the form's save-to-book toggle starts off on this page
        assertTrue(tab.backend.server.store.addresses.none { it.get("name").asString == "Pim Sender" })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A personal user's new parcel on the deliver tab's place-order page, filled up to its service and payment step: the
 * receiver from the address book, Goods (the item categories of the app's downloaded config) at 2 kg.
 */
fun fillUpToTheServiceStep(tab: DeliverTab): ServiceAndChargeFragment {
    File(RuntimeEnvironment.getApplication().filesDir, "resource_config_file")
        .writeText("""{"article_category":[1,99],"i18n":{"en":{"article_category.1":"Goods","article_category.99":"Other"}}}""")
    val fill = tab.open { it.inputOrder } as SupportActivity
    shadowOf(Looper.getMainLooper()).idle()
    (fill.topFragment as CUserDeliveryFragment).binding.startFill.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val form = fill.topFragment as CReceiverFillFragment
    form.binding.addressFromBooks.performClick()
    answer(fill) { shell ->
        val chooser = allFragments(shell).filterIsInstance<CChooseReceiverFragment>().single()
        val rows = findRecycler(chooser.requireView())!!
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
    }
    assertEquals("Malee Receiver", form.binding.receiverName.text.toString())
    form.binding.typeAndWeight.performClick()
    answer(fill) { shell ->
        val types = allFragments(shell).filterIsInstance<TypeAndWeightFragment>().single()
        // the first category, Goods, stands chosen
        types.binding.pickerWeight.inputNumber = 2.0
        types.binding.confirmBtn.performClick()
        waitUntil { shell.isFinishing }
    }
    waitUntil { form.placeOrder.rateBatch != null }
    form.binding.serviceAndPrice.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return fill.topFragment as ServiceAndChargeFragment
}
