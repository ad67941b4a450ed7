package com.velmebex.express.order.print

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonObject
import com.velmebex.express.R
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.express.address.AddressPickerFragment
import com.velmebex.express.address.pickFirstZone
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.DeliverTab
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.placeorder.PrintOrderServiceFragment
import com.velmebex.express.placeorder.answerBeneficiaryForm
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import com.velmebex.widget.services.ServicesTabLayout
import config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Printing an order yourself, as the personal deliver page's print entry opens it on the real app. */
@RunWith(RobolectricTestRunner::class)
class PrintOrderJobTest {
    private val tab = DeliverTab(false)

    @After
    fun tearDown() {
        VelmeBexPrinter.disconnect()
        tab.close()
    }

    /** Picks the first row of the address book [activity] opened last, as a tap there hands it back. */
    private fun pickFirstAddress(activity: FragmentActivity) {
        val asked = shadowOf(activity).nextStartedActivityForResult
        val book = Robolectric.buildActivity(UserShellActivity::class.java, asked.intent).setup().get()
        val picker = book.supportFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().single()
        waitUntil { picker.binding.addressRecycleView.childCount > 0 }
        picker.binding.addressRecycleView.getChildAt(0).performClick()
        shadowOf(activity).receiveResult(asked.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the print form from the deliver tab, takes the sender and the receiver from the address books, and gives
     * the service step that then opens by itself, its route's products listed.
     */
    private fun openServiceStep(): Triple<FragmentActivity, CPrintOrderFragment, PrintOrderServiceFragment> {
        val activity = tab.open { it.printOrder }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<CPrintOrderFragment>().single()
        // the sender picker opens by itself; the receiver comes from the book
        pickFirstAddress(activity)
        screen.binding.addressFromBooks.performClick()
        pickFirstAddress(activity)
        // once the receiver's zone is checked (upcountry), the service step opens
        fun services() = activity.supportFragmentManager.fragments.filterIsInstance<PrintOrderServiceFragment>()
        waitUntil { services().isNotEmpty() }
        val service = services().single()
        waitUntil { service.binding.recycler.childCount > 0 }
        return Triple(activity, screen, service)
    }

    @Test
    fun aPersonalUserPrintsAnOrderOnThePickedPrinterAndTheBackendHoldsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val (activity, screen, service) = openServiceStep()
        val receiver = screen.binding.receiverName.text.toString()
        // the first product is taken
        service.binding.recycler.getChildAt(0).performClick()
        service.binding.printButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.binding.nextOrder.isEnabled)

        val order = printOnAPickedPrinter(activity, screen)
        assertEquals(receiver, order.get("dst_name").asString)
        assertEquals("Somchai Demo", order.get("src_name").asString)
    }

    /** Prints the filled [screen]: no printer yet, so the picker opens and gives back the one tapped; gives the order the backend then holds. */
    private fun printOnAPickedPrinter(activity: FragmentActivity, screen: CPrintOrderFragment): JsonObject {
        val written = VelmeBexPrinter.printPP.connection.port.written
        val before = written.size()
        val parcels = tab.backend.server.store.parcels
        val held = parcels.size
        screen.binding.nextOrder.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PrinterConnectDialogActivity::class.java.name, asked.intent.component!!.className)
        val printer = BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01")
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", printer))

        // the order goes up (orders/create/meow), then its label reaches the connected printer
        waitUntil { written.size() > before && !VelmeBexPrinter.busy }
        assertEquals(held + 1, parcels.size)
        return parcels.last()
    }

    @Test
    fun aCodAmountTypedOnThePrintFormIsConfirmedAndTheBackendHoldsItOnThePrintedOrder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val (activity, screen, service) = openServiceStep()
        service.binding.recycler.getChildAt(0).performClick()
        service.binding.printButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the demo user may collect COD: 120 baht
        screen.binding.codInput.setText("120")
        val parcels = tab.backend.server.store.parcels
        val held = parcels.size
        screen.binding.nextOrder.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01")))

        // the amount is asked to be confirmed, then the order goes up with it
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message.startsWith("Confirm the COD amount") } == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { parcels.size > held && !VelmeBexPrinter.busy }
        assertEquals(listOf(true, 12000L), listOf(parcels.last().get("cod_enabled").asBoolean, parcels.last().get("cod_amount").asLong))
    }

    @Test
    fun printingWithASavedPrinterThatIsNotConnectedAndNotReportedOpensThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val (activity, screen, service) = openServiceStep()
        service.binding.recycler.getChildAt(0).performClick()
        service.binding.printButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ConfigManager.save(BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01"), "key_printer_info")
        try {
            screen.binding.nextOrder.performClick()
            // this phone's print list holds no printer: the picker opens to connect one
            waitUntil { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == PrinterConnectDialogActivity::class.java.name }
        } finally {
            ConfigManager.put("key_printer_info", "")
        }
    }

    @Test
    fun theServiceStepsInsuranceFirstAsksThePersonalUserForABeneficiaryWhomTheBackendKeeps() {
        tab.backend.keepConfigPackage("""{"beneficiary_appellation_category":[1,2],"i18n":{"en":{"beneficiary_appellation_category.1":"Mr.","beneficiary_appellation_category.2":"Ms."}}}""")
        val (activity, _, service) = openServiceStep()
        while (shadowOf(activity).nextStartedActivity != null) continue
        service.binding.insureTab.performClick()
        answerBeneficiaryForm(startNext(activity) as FragmentActivity)
        val user = tab.backend.server.store.users.first { it.get("id").asString == "20001" }
        assertEquals("""{"authentication_type":1,"appellation_category":2,"client_name":"Suda Demo","identity_num":"1101700203450"}""",
            user.get("beneficiary").toString())
        // the kept user asks no more
        assertEquals(false, tab.backend.users.commonUser()!!.profile!!.beneficiary_enabled)
    }

    @Test
    fun theInsuranceOfferedBeforePrintingTickedAndAddedInsuresThePrintedOrderAtTheOfferedAmount() {
        tab.backend.keepConfigPackage("""{"beneficiary_appellation_category":[1,2],"i18n":{"en":{"beneficiary_appellation_category.1":"Mr.","beneficiary_appellation_category.2":"Ms."}}}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val (activity, screen, service) = openServiceStep()
        service.binding.recycler.getChildAt(0).performClick()
        // the user keeps a beneficiary first (the insurance asks for one), then prints
        while (shadowOf(activity).nextStartedActivity != null) continue
        service.binding.insureTab.performClick()
        answerBeneficiaryForm(startNext(activity) as FragmentActivity)
        service.binding.printButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the offer comes first: "Declared value insurance" taken by its link, then "Add it"
        val offer = service.childFragmentManager.findFragmentByTag("PromotionServiceDialog")!!.requireView()
        val agreement = offer.findViewById<ServicesTabLayout>(R.id.d_serviceInsured).mServicesAgreement
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java).single().onClick(agreement)
        offer.findViewById<View>(R.id.dialog_promotion_purchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // its row is ticked and, as a tick by hand does, opens the insurance picker: it holds the offer (5,000 baht), confirmed
        assertTrue(service.binding.insureTab.isCheck())
        val picker = service.freightPicker!!
        assertEquals("5000", picker.binding.fcdEdit.text.toString())
        picker.binding.confirm.performClick()
        Thread.sleep(600) // the print button drops a second tap within 600 ms
        service.binding.printButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // insured at the offered declared value, for the premium offered (the backend's own price)
        val order = printOnAPickedPrinter(activity, screen)
        assertEquals(listOf(true, 500000L, 2500L), listOf(order.get("insured").asBoolean, order.get("insure_declare_value").asLong, order.get("insure_amount").asLong))
    }

    @Test
    fun aTypedReceiversZoneComesFromTheRegionPickerTheNextOrderWaitsForItAndClearingEmptiesTheForm() {
        val activity = tab.open { it.printOrder }
        assertTrue(activity is PrintOrderActivity)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<BasePrintOrderFragment>().single()
        assertTrue(screen is CPrintOrderFragment)

        // the sender picker opens by itself
        pickFirstAddress(activity)
        screen.binding.receiverName.setText("Somchai")
        screen.binding.receiverMobile.setText("0811111111")
        screen.binding.receiverAddress.setText("12 Main Rd")
        // no zone picked: the receiver is not complete
        assertFalse(screen.binding.nextOrder.isEnabled)

        // the zone, from the region picker as on the address form: once it is checked the service step opens
        screen.binding.addressZoneSelector.performClick()
        val zone = pickFirstZone(activity)
        assertEquals(zone, screen.addressTableItem)
        assertTrue(screen.binding.addressZoneSelector.tvName.text.startsWith("${zone.district_name} ${zone.city_name} ${zone.province_name} ${zone.postal_code}"))
        waitUntil { activity.supportFragmentManager.fragments.any { it is PrintOrderServiceFragment } }

        screen.binding.cleanReceiveInput.performClick()
        assertTrue(screen.binding.receiverName.text.isNullOrEmpty())
        assertTrue(screen.binding.receiverAddress.text.isNullOrEmpty())
        assertFalse(screen.binding.nextOrder.isEnabled)
    }

    @Test
    fun aReceiverTextPastedIntoThePrintFormFillsItsNamePhoneAddressAndZone() {
        val activity = tab.open { it.printOrder }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<CPrintOrderFragment>().single()
        pickFirstAddress(activity)
        // the parser looks the postcode up in the address library, which the app syncs from the backend as it starts
        waitUntil { activity.getSharedPreferences("address_database", Context.MODE_PRIVATE).getInt("state", 0) == 1 }
        val paste = screen.mAddressParseFragment.bindingL
        paste.addressCopied.setText("Pranee Suksan 089-123-4567 99/12 Moo 4 Soi Ramkhamhaeng, Bang Na Nuea, Bang Na, Bangkok 10260")
        paste.confirmResolve.performClick()

        waitUntil { screen.addressTableItem != null }
        assertEquals("TH013901", screen.addressTableItem!!.district_code)
        assertEquals(listOf("Pranee Suksan", "0891234567", "99/12 Moo 4 Soi Ramkhamhaeng, Bang Na Nuea, Bang Na, Bangkok"),
            with(screen.binding) { listOf(receiverName, receiverMobile, receiverAddress).map { it.text.toString() } })
        assertTrue(screen.binding.addressZoneSelector.tvName.text.endsWith(" 10260"))
    }
}
