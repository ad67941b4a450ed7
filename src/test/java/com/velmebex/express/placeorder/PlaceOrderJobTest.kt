package com.velmebex.express.placeorder

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.findRecycler
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.TypeAndWeightFragment
import com.velmebex.express.address.AddressListFragment
import com.velmebex.express.address.AddressSupplierFragment
import com.velmebex.express.address.AddressUpdateFragment
import com.velmebex.express.address.CChooseReceiverFragment
import com.velmebex.express.address.DeliverAddressSupplierFragment
import com.velmebex.express.address.pickFirstZone
import com.velmebex.express.address.writeAddress
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.configuration.ConfigStore
import com.velmebex.express.R
import com.velmebex.express.deliver.FruitBoxMaterialData
import com.velmebex.express.deliver.MaterialFragment
import com.velmebex.express.freight.AgreementDialog
import com.velmebex.express.operation.NewCdcDialog
import com.velmebex.express.operation.ConfirmActionDialog
import com.velmebex.enterpriseuser.main.ParcelListFragment
import kotlinx.coroutines.job
import org.robolectric.shadows.ShadowDialog
import stubserver.s
import com.velmebex.express.deliver.CSuccessFragment
import com.velmebex.express.location.LocationConfirmFragment
import com.velmebex.express.order.DeliverTab
import java.io.File
import me.yokeyword.fragmentation.SupportActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A personal user sends a parcel from the deliver tab on the real app, down to the order the backend holds. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() = tab.close()

    /** Fills a parcel up to the service step, confirms it and the receiver, and returns the fill shell on the delivery form. */
    private fun fillUpToTheDeliveryForm(): SupportActivity {
        val service = fillUpToTheServiceStep(tab)
        val fill = service.requireActivity() as SupportActivity
        waitUntil { service.binding.confirmServiceCharge.isEnabled }
        service.binding.confirmServiceCharge.performClick()
        idle()
        (fill.topFragment as CReceiverFillFragment).binding.fillDone.performClick()
        idle()
        return fill
    }

    @Test
    fun aPersonalUserFillsAParcelPicksTheServiceAndSubmitsAndTheBackendHoldsTheOrder() {
        val fill = fillUpToTheDeliveryForm()
        // the price detail opens over the delivery page with the quote's fee lines
        val delivery = fill.topFragment as CUserDeliveryFragment
        delivery.binding.estPrice.isChecked = true
        assertTrue(delivery.amountPopup!!.isShowing)
        delivery.binding.estPrice.isChecked = false
        submit(fill)
        assertTrue(tab.backend.server.store.parcels.any { it.get("dst_name").asString == "Malee Receiver" })
    }

    @Test
    fun aQuoteWithoutAnUpcountryLineOpensThePriceDetailAndATapOutsideClosesItAndUnticksTheEstimate() {
        val delivery = fillUpToTheDeliveryForm().topFragment as CUserDeliveryFragment
        // a non-remote parcel's quote may carry no upcountry line at all
        delivery.placeOrders.forEach { o -> o.order_amounts = o.order_amounts!!.filter { it.item != "UPCOUNTRY_AMOUNT" }.toMutableList() }
        delivery.binding.estPrice.isChecked = true
        val detail = delivery.amountPopup!!
        assertTrue(detail.isShowing)
        detail.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertFalse(detail.isShowing)
        assertFalse(delivery.binding.estPrice.isChecked)
    }

    @Test
    fun aReceiverSavedAsADraftOnLeavingIsBackWithItsSenderAndPriceWhenTheFormIsContinued() {
        val fill = fillUpToTheDeliveryForm()
        fun shown(form: CUserDeliveryFragment) = visibleTexts(form.binding.receiverDisplay.root) + visibleTexts(form.binding.sendContactsView) + form.binding.estPrice.text.toString()
        val filled = shown(fill.topFragment as CUserDeliveryFragment)
        fun tap(button: Int) = (ShadowDialog.getLatestDialog() as ConfirmActionDialog).run {
            // both answers lie whole within the prompt's window once it is laid out
            idle()
            for (id in listOf(R.id.dialog_ca_cancel, R.id.dialog_ca_confirm)) findViewById<View>(id).let { assertTrue(Rect().let { r -> it.getGlobalVisibleRect(r) && r.width() == it.width && r.height() == it.height }) }
            findViewById<View>(button).performClick()
        }.also { idle() }
        // back asks to save what is filled in: "Save draft" keeps it and leaves the form
        (fill.topFragment as CUserDeliveryFragment).binding.titleDelivery.back.performClick()
        tap(R.id.dialog_ca_confirm)
        assertTrue(fill.isFinishing)
        // the form opened again offers the draft: "Continue" brings it back, and the parcels' list it opens is left as it is
        val again = tab.open { it.inputOrder } as SupportActivity
        idle()
        tap(R.id.dialog_ca_confirm)
        answer(again) { shell -> allFragments(shell).filterIsInstance<ParcelListFragment>().single().binding.titleListParcel.back.performClick() }
        assertEquals(filled, shown(again.topFragment as CUserDeliveryFragment))
    }

    /** Submits the delivery page in front: the pickup point is confirmed on the map screen, then the order goes to orders/create_all. */
    private fun submit(fill: SupportActivity) {
        val delivery = fill.topFragment as CUserDeliveryFragment
        // the home tab's permission requests are left unanswered
        while (shadowOf(fill).peekNextStartedActivity() != null) shadowOf(fill).nextStartedActivity
        delivery.binding.submitOrder.performClick()
        waitUntil { shadowOf(fill).peekNextStartedActivity() != null }
        answer(fill) { shell ->
            allFragments(shell).filterIsInstance<LocationConfirmFragment>().single().binding.actionButton.performClick()
        }
        waitUntil { shadowOf(fill).peekNextStartedActivity() != null }
        val placed = startNext(fill) as FragmentActivity
        assertTrue(allFragments(placed).any { it is CSuccessFragment })
    }

    /** The service step's activity comes back to the front and the step's quotes are answered. */
    private fun resumedAndQuoted(service: ServiceAndChargeFragment): SupportActivity {
        val fill = service.requireActivity() as SupportActivity
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(fill)
        quoted(service)
        return fill
    }

    private fun total(service: ServiceAndChargeFragment) = service.placeOrder!!.order_amounts!!.single { it.item == "TOTAL_AMOUNT" }.amount

    /** The service step's quotes (its first and the one asked once the delivery method is named) are answered. */
    private fun quoted(service: ServiceAndChargeFragment) = waitUntil {
        service.binding.confirmServiceCharge.isEnabled && service.deliveryMethod != null &&
            service.placeOrderViewModel.viewModelScope.coroutineContext.job.children.none() && ShadowDialog.getLatestDialog()?.isShowing != true
    }

    @Test
    fun theSpeedServiceAndTheReceiverPayingGoWithTheOrderAndThePackingChosenIsKeptOnIt() {
        val service = fillUpToTheServiceStep(tab)
        val fill = resumedAndQuoted(service)
        val standard = total(service)
        // the Speed half of the product row first asks the user for an insurance beneficiary, whose identity is one of the
        // downloaded config package's
        fun speed() = service.binding.recyclerProduct.getChildAt(0).findViewById<View>(R.id.happy_return_service).performClick()
        while (shadowOf(fill).peekNextStartedActivity() != null) shadowOf(fill).nextStartedActivity
        speed()
        answerBeneficiaryForm(startNext(fill) as FragmentActivity)
        assertEquals(standard, total(service))
        Thread.sleep(600) // the row takes one tap in 600 ms
        speed()
        waitUntil { service.placeOrder!!.express_category == 2 }
        quoted(service)
        assertEquals(2, service.placeOrder!!.express_category)
        // the backend's speed surcharge, 20.00
        assertEquals(standard + 2000, total(service))

        // the receiver pays: the re-quote answers the settlement asked for
        service.binding.paymentType.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is NewCdcDialog }
        val payer = ShadowDialog.getLatestDialog() as NewCdcDialog
        shadowOf(Looper.getMainLooper()).idle()
        payer.recyclerView!!.getChildAt(1).findViewById<View>(R.id._item_type_status).performClick()
        payer.findViewById<View>(R.id.cdcPrice).performClick()
        quoted(service)
        assertEquals("Receiver pays", service.binding.paymentType.tvMiddle.text.toString())
        assertEquals(2, service.placeOrder!!.settlement_type)
        Thread.sleep(600) // the button takes one tap in 600 ms
        service.binding.confirmServiceCharge.performClick()
        idle()
        (fill.topFragment as CReceiverFillFragment).binding.fillDone.performClick()
        idle()

        // a Box M on the delivery page's packing
        val delivery = fill.topFragment as CUserDeliveryFragment
        while (shadowOf(fill).peekNextStartedActivity() != null) shadowOf(fill).nextStartedActivity
        delivery.binding.materialView.performClick()
        answer(fill) { shell ->
            val page = allFragments(shell).filterIsInstance<MaterialFragment>().single()
            waitUntil { page.binding.materialRecycler.childCount == 3 }
            page.binding.materialRecycler.getChildAt(1).performClick()
            page.binding.confirmBtn.performClick()
        }
        assertEquals("Box M(x1)", delivery.binding.materialView.tvMiddle.text.toString())
        submit(fill)

        val store = tab.backend.server.store
        val parcel = store.parcels.last()
        assertEquals(listOf("Malee Receiver", "2", "2"), listOf("dst_name", "express_category", "settlement_type").map { parcel.get(it).asString })
        val material = store.tickets.single { it.s("id") == parcel.s("ticket_pickup_id") }.getAsJsonArray("ticket_pickup_material").single().asJsonObject
        assertEquals(listOf("2", "1", "1500"), listOf("material_code", "material_count", "amount").map { material.get(it).asString })
    }

    @Test
    fun aReceiverTypedByHandGetsItsZoneFromThePickerAndTheOrderGoesThere() {
        var zone: AddressTableItem? = null
        val service = fillUpToTheServiceStep(tab) { fill, form ->
            form.binding.receiverName.setText("Somsak Typed")
            form.binding.receiverMobile.setText("0845678901")
            form.binding.receiverAddress.setText("77 Rama IV Rd")
            form.binding.addressZoneSelector.performClick()
            zone = pickFirstZone(fill)
            // the zone's delivery method answer redraws the form: what was typed stays
            waitUntil { form.configViewModel.airTransport.value != null }
            idle()
            assertEquals("Somsak Typed", form.binding.receiverName.text.toString())
            assertEquals(zone!!.district_code, form.placeOrder.mReceiverAddressTableItem?.district_code)
            assertTrue(form.binding.addressZoneSelector.tvName.text.toString().contains(zone!!.district_name!!))
        }
        val fill = resumedAndQuoted(service)
        service.binding.confirmServiceCharge.performClick()
        idle()
        (fill.topFragment as CReceiverFillFragment).binding.fillDone.performClick()
        idle()
        submit(fill)
        val parcel = tab.backend.server.store.parcels.last()
        assertEquals(listOf("Somsak Typed", "0845678901", zone!!.district_code), listOf("dst_name", "dst_phone", "dst_district_code").map { parcel.s(it) })
    }

    @Test
    fun anInsuredParcelGoesWithTheDeclaredValueTypedInTheInsuranceDialogAndItsFee() {
        val service = fillUpToTheServiceStep(tab)
        val fill = resumedAndQuoted(service)
        val standard = total(service)
        // the insurance tick, shown beside the extra-services card, first asks for an insurance beneficiary
        val insurance = service.binding.serviceInsured
        assertTrue(insurance.isShown)
        while (shadowOf(fill).peekNextStartedActivity() != null) shadowOf(fill).nextStartedActivity
        insurance.mServicesCheck.performClick()
        answerBeneficiaryForm(startNext(fill) as FragmentActivity)
        quoted(service)
        insurance.mServicesCheck.performClick()
        idle()
        // 2000 baht declared, the agreement agreed, confirmed
        val dialog = service.freightSelector!!
        dialog.binding.fcdEdit.setText("2000")
        // the dialog prices the typed value, which becomes its amount in satang
        waitUntil { dialog.amount == 200000 }
        dialog.binding.checkbox.performClick()
        (ShadowDialog.getLatestDialog() as AgreementDialog).findViewById<View>(R.id.agree_agreement)!!.performClick()
        dialog.binding.confirm.performClick()
        quoted(service)
        assertEquals("2,000.00", insurance.mServicesAmount.text.toString())
        // the backend's insurance fee on 2000 baht, 10.00
        assertEquals(standard + 1000, total(service))
        service.binding.confirmServiceCharge.performClick()
        idle()
        (fill.topFragment as CReceiverFillFragment).binding.fillDone.performClick()
        idle()
        submit(fill)
        val parcel = tab.backend.server.store.parcels.last()
        assertEquals(listOf("true", "200000"), listOf("insured", "insure_declare_value").map { parcel.s(it) })
    }

    @Test
    fun theOpdInsuranceTickedOffOnTheServiceStepLeavesTheOrderAndItsPrice() {
        val service = fillUpToTheServiceStep(tab)
        val fill = resumedAndQuoted(service)
        val standard = total(service)
        // the OPD tick, like the insurance one, first asks for an insurance beneficiary
        val opd = service.binding.opdInsurance.mServicesCheck
        while (shadowOf(fill).peekNextStartedActivity() != null) shadowOf(fill).nextStartedActivity
        opd.performClick()
        answerBeneficiaryForm(startNext(fill) as FragmentActivity)
        quoted(service)
        // taken off and ticked again, the OPD insurance goes on the order at the backend's 10.00
        opd.performClick()
        quoted(service)
        opd.performClick()
        quoted(service)
        assertEquals(true, service.placeOrder!!.opd_insure_enabled)
        assertEquals(standard + 1000, total(service))
        // ticked off, it leaves the order and its price
        opd.performClick()
        quoted(service)
        assertEquals(false, service.placeOrder!!.opd_insure_enabled)
        assertEquals(standard, total(service))
    }

    @Test
    fun aFruitBoxPickedFromTheServiceStepsFruitBoxFieldShowsThere() {
        // the backend's config and quotes offer no fruit box: the form's config gets one, and the quote category 5
        val box = FruitBoxMaterialData(101, "Fruit box S", 500, "30*20*15", 3000)
        val service = fillUpToTheServiceStep(tab) { fill, form ->
            receiverFromTheBook(fill, form)
            waitUntil { form.materialCategory != null }
            form.materialCategory = form.materialCategory!!.copy(fruit_material_enable = true, fruit_material_category_list = arrayListOf(box))
        }
        val fill = resumedAndQuoted(service)
        service.applyRateBatch(service.rateBatch!!.copy(express_category = 5, fruit_material_enable = true))
        assertEquals(View.VISIBLE, service.binding.fruitBox.visibility)
        service.binding.fruitBoxSelect.performClick()
        waitUntil { fill.topFragment is FruitMaterialFragment }
        val picker = fill.topFragment as FruitMaterialFragment
        waitUntil { picker.binding.materialRecycler.childCount == 1 }
        picker.binding.materialRecycler.getChildAt(0).performClick()
        picker.binding.confirmBtn.performClick()
        idle()
        assertEquals("Fruit box S", service.binding.fruitBoxSelect.text.toString())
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
    fun aReceiverEditedInTheBooksChooserIsNoLongerListedThereUnderItsOldName() {
        val fill = tab.open { it.inputOrder } as SupportActivity
        idle()
        (fill.topFragment as CUserDeliveryFragment).binding.startFill.performClick()
        idle()
        (fill.topFragment as CReceiverFillFragment).binding.addressFromBooks.performClick()
        answer(fill) { shell ->
            val chooser = allFragments(shell).filterIsInstance<CChooseReceiverFragment>().single()
            val rows = findRecycler(chooser.requireView())!!
            waitUntil { rows.childCount > 0 }
            val row = chooser.addressListAdapter.addressList.indexOfFirst { it.name == "Malee Receiver" }
            rows.getChildAt(row).findViewById<View>(R.id.editAddress).performClick()
            idle()
            val edit = allFragments(shell).filterIsInstance<AddressUpdateFragment>().single()
            waitUntil { edit.selectedAddress != null }
            edit.binding.nameInput.setText("Malee Moved")
            edit.binding.confirmBtn.performClick()
            waitUntil { tab.backend.server.store.addresses.any { it.s("name") == "Malee Moved" } && !edit.isAdded }
            // back on the chooser, which loads its rows again: no row offers the old name any more
            waitUntil { chooser.addressListAdapter.addressList.none { it.name == "Malee Receiver" } }
        }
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

    @Test
    fun withoutAConfigPackageTheTypeAndWeightPageDownloadsItsCategoriesItself() {
        val fill = tab.open { it.inputOrder } as SupportActivity
        // the package the app downloaded when it came to the front is lost, as after a failed download
        val kept = File(RuntimeEnvironment.getApplication().filesDir, "resource_config_file")
        waitUntil { kept.exists() && ConfigStore.getConfigItems("article_category") != null }
        kept.delete()
        ConfigStore.loadConfigFile()
        idle()
        (fill.topFragment as CUserDeliveryFragment).binding.startFill.performClick()
        idle()
        val form = fill.topFragment as CReceiverFillFragment
        receiverFromTheBook(fill, form)
        form.binding.typeAndWeight.performClick()
        answer(fill) { shell ->
            val types = allFragments(shell).filterIsInstance<TypeAndWeightFragment>().single()
            // the page asks the gateway for the package and fetches it from the https link it is given
            waitUntil { types.typeAdapter.items.isNotEmpty() }
        }
        assertTrue(kept.exists())
        assertEquals("Goods", ConfigStore.getConfigItems("article_category")!!.first().text)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A personal user's new parcel on the deliver tab's place-order page, filled up to its service and payment step: the
 * receiver from the address book, Goods (the item categories of the app's downloaded config) at [kg], 2 kg unless told.
 */
fun fillUpToTheServiceStep(tab: DeliverTab, kg: Double = 2.0, receiver: (SupportActivity, CReceiverFillFragment) -> Unit = ::receiverFromTheBook): ServiceAndChargeFragment {
    val fill = tab.open { it.inputOrder } as SupportActivity
    // the app downloaded the backend's config package when it came to the front
    waitUntil { ConfigStore.getConfigItems("article_category")?.firstOrNull()?.text == "Goods" }
    shadowOf(Looper.getMainLooper()).idle()
    (fill.topFragment as CUserDeliveryFragment).binding.startFill.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val form = fill.topFragment as CReceiverFillFragment
    receiver(fill, form)
    form.binding.typeAndWeight.performClick()
    answer(fill) { shell ->
        val types = allFragments(shell).filterIsInstance<TypeAndWeightFragment>().single()
        // the first category, Goods, stands chosen
        types.binding.pickerWeight.inputNumber = kg
        types.binding.confirmBtn.performClick()
        waitUntil { shell.isFinishing }
    }
    waitUntil { form.placeOrder.rateBatch != null }
    form.binding.serviceAndPrice.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return fill.topFragment as ServiceAndChargeFragment
}

/** The first receiver of the address book's chooser, Malee Receiver, on the place-order [form]. */
fun receiverFromTheBook(fill: SupportActivity, form: CReceiverFillFragment) {
    form.binding.addressFromBooks.performClick()
    answer(fill) { shell ->
        val chooser = allFragments(shell).filterIsInstance<CChooseReceiverFragment>().single()
        val rows = findRecycler(chooser.requireView())!!
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
    }
    assertEquals("Malee Receiver", form.binding.receiverName.text.toString())
}
