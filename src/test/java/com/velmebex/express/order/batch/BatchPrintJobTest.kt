/*
 * Drives the batch shipment screen through the app's deliver page against a local backend
 * replacement, for a personal and a KA seed user. Each test opens the screen through DeliverTab,
 * or by hand when it needs the activity controller. It fills screen.orderList directly or pastes
 * receivers on the BatchFragment list, then taps print and answers the printer picker with a
 * Bluetooth device. It reads the backend store's parcels and the printer port's written bytes to
 * see what was uploaded and printed. VelmeBexPrinter state is shared across tests, so tearDown
 * disconnects it, and the label tests reset printerReady and dataInfo in finally blocks.
 */
package com.velmebex.express.order.batch

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.startKept
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.main.DeliveryIndexFragment
import com.velmebex.express.order.PrintInfo
import com.velmebex.express.order.PrintPicture
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import org.robolectric.RuntimeEnvironment
import com.velmebex.common.activity.delivery.BatchPrintOrderActivity
import com.velmebex.express.order.DeliverTab
import com.google.gson.Gson
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.configuration.data.BatchData
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.express.placeorder.CodItemType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The batch shipment job as the deliver page's batch entry opens it, for a personal and a KA user. */
@RunWith(RobolectricTestRunner::class)
class BatchPrintJobTest {
    /**
     * Kept so tearDown can stop the backend that the test started, including when the test fails.
     */
    private var tab: DeliverTab? = null

    @After
    fun tearDown() {
        // Disconnects the shared printer before stopping the backend, so no connection or busy
        // state carries into the next test.
        VelmeBexPrinter.disconnect()
        tab?.close()
    }

    /**
     * single() fails the test if the batch activity hosts no BaseBatchPrintFragment or more than
     * one.
     */
    private fun openBatchPrint(ka: Boolean): BaseBatchPrintFragment {
        val activity = DeliverTab(ka).also { tab = it }.open { it.batchOrder }
        assertTrue(activity is BatchPrintOrderActivity)
        return activity.supportFragmentManager.fragments.filterIsInstance<BaseBatchPrintFragment>().single()
    }

    @Test
    fun aPersonalUsersBatchEntryOpensTheBatchPrintScreenWithNothingToPrintYetAndItsReceiverList() {
        val screen = openBatchPrint(false)
        assertTrue(screen is BatchEntryFragment)
        // A fresh screen holds no orders, so print is disabled.
        assertTrue(screen.orderList.isEmpty())
        assertFalse(screen.binding.printActionButton.isEnabled)

        // the list button (the seed user's cached sender) opens the receiver list on the screen's orders
        screen.binding.toList.performClick()
        // Runs the pending fragment transaction so the receiver list is added and resumed.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.requireActivity().supportFragmentManager.fragments.filterIsInstance<BatchFragment>().single()
        assertTrue(list.isResumed && list.requireView().isShown)
        // The list works on the very same list object as the screen, not a copy, so its edits show
        // up on the screen.
        assertSame(screen.orderList, list.batchList)
    }

    @Test
    fun aKaUsersBatchEntryOpensTheBusinessBatchPrintScreen() {
        val screen = openBatchPrint(true)
        // A KA seed user gets BBatchPrintFragment where a personal user gets BatchEntryFragment.
        assertTrue(screen is BBatchPrintFragment)
        assertFalse(screen.binding.printActionButton.isEnabled)
    }

    @Test
    fun aCodOrderWithoutItemDetailsHoldsTheWholeBatchBack() {
        val screen = openBatchPrint(false)
        // A COD amount of "150" with no order_item_info_list.
        val receiver = BatchUserData("Somchai", "0811111111", "12 Main Rd", cod = "150")
        // Gson parses "{}" into an AddressTableItem with no fields set; the final argument 1 is
        // passed as the other tests pass it.
        screen.orderList.add(BatchCompData(BatchData(receiver, Gson().fromJson("{}", AddressTableItem::class.java)), null, null, 1))
        // The button state is recomputed only when updatePrintButton is called, not when orderList
        // changes.
        screen.updatePrintButton()
        // the seed user's cached sender and one order: the button may print
        assertTrue(screen.binding.printActionButton.isEnabled)

        screen.binding.printActionButton.performClick()
        // The COD row lacks item details, so print toasts please_input_item_detail instead of
        // printing.
        assertEquals(screen.getString(R.string.please_input_item_detail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowWithACodAmountAndItsItemDetailsPassesTheListsChecksAndGoesBackToTheBatchPrintScreen() {
        val screen = openBatchPrint(false)
        // The same COD amount, now with one item, "Shirt" with quantity 1, so the item-details
        // check passes.
        val receiver = BatchUserData("Somchai", "0811111111", "12 Main Rd", cod = "150", order_item_info_list = arrayListOf(CodItemType("Shirt", item_quantity = 1)))
        // its insurance offer already answered
        screen.orderList.add(BatchCompData(BatchData(receiver, Gson().fromJson("{}", AddressTableItem::class.java)), null, null, 1, isShowPromotionDialog = false))
        // Opens the receiver list on the screen's orders, then idles so the fragment is added.
        screen.binding.toList.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.requireActivity().supportFragmentManager.fragments.filterIsInstance<BatchFragment>().single()

        // the next button's check takes the COD amount
        list.binding.next.performClick()
        // No toast at all means the next button's checks found nothing missing.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, list.binding.fragmentBatchSaveDone.visibility)

        // the finish button takes the COD amount: the list closes, its row on the print screen
        list.binding.finish.performClick()
        // Runs the pop of the list fragment back to the print screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(list.isAdded)
        // The row comes back still holding its COD amount of "150".
        assertEquals(listOf("150"), screen.orderList.map { it.batchData.data.cod })
    }

    @Test
    fun aBatchIsUploadedAndItsLabelsReachThePrinterPickedOnTheWay() {
        val app = RuntimeEnvironment.getApplication()
        // Coarse location, an enabled GPS provider and an enabled Bluetooth adapter let the print
        // tap go on to the printer picker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val screen = openBatchPrint(false)
        // A complete address whose district code is one the backend knows.
        val zone = AddressTableItem("Thailand", "TH", "Chiang Mai", "TH50", "Mueang", "TH5001", "Si Phum", "TH500101", "50200")
        screen.orderList.add(BatchCompData(BatchData(BatchUserData("Suda", "0822222222", "5 River Rd"), zone), null, null, 1))
        screen.updatePrintButton()
        val parcels = tab!!.backend.server.store.parcels
        // The parcel and byte counts are taken before printing, so only what this run adds is
        // checked.
        val held = parcels.size
        val written = VelmeBexPrinter.printPP.connection.port.written
        val before = written.size()

        // no printer yet: the picker opens and gives back the one tapped
        screen.binding.printActionButton.performClick()
        val activity = screen.requireActivity()
        // With no printer connected, print starts PrinterConnectDialogActivity for a result.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PrinterConnectDialogActivity::class.java.name, asked.intent.component!!.className)
        // Answers the picker as if the user tapped this device; the screen then connects and goes
        // on with the batch.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01")))

        // Waits until label bytes have reached the port and the printer has let go of its busy
        // flag.
        waitUntil { written.size() > before && !VelmeBexPrinter.busy }
        // Exactly one new parcel was uploaded, and it was sent to the receiver of the only order.
        assertEquals("Suda", parcels.drop(held).single().get("dst_name").asString)
    }

    @Test
    fun anOrderTheBackendRefusesInterruptsTheRunAndContinuingSendsOnlyTheRest() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val screen = openBatchPrint(false)
        val zone = AddressTableItem("Thailand", "TH", "Chiang Mai", "TH50", "Mueang", "TH5001", "Si Phum", "TH500101", "50200")
        // the second receiver's district is one the backend does not know
        val unknown = AddressTableItem("Thailand", "TH", "Chiang Mai", "TH50", "Mueang", "TH5001", "Nowhere", "TH509999", "50200")
        screen.orderList.add(BatchCompData(BatchData(BatchUserData("Suda", "0822222222", "5 River Rd"), zone), null, null, 1))
        // Anan's district code "TH509999" is one the backend refuses.
        screen.orderList.add(BatchCompData(BatchData(BatchUserData("Anan", "0833333333", "8 Moon Rd"), unknown), null, null, 1))
        screen.updatePrintButton()
        val parcels = tab!!.backend.server.store.parcels
        val held = parcels.size
        screen.binding.printActionButton.performClick()
        val activity = screen.requireActivity()
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01")))

        // Waits for whichever layout appears, so the assertion below shows how the run ended.
        waitUntil { !VelmeBexPrinter.busy && (screen.binding.interuptLayout.visibility == View.VISIBLE || screen.binding.completeLayout.visibility == View.VISIBLE) }
        assertEquals(View.VISIBLE, screen.binding.interuptLayout.visibility)
        // The run stops at the refused second order, so only Suda was uploaded.
        assertEquals(listOf("Suda"), parcels.drop(held).map { it.get("dst_name").asString })

        // the district put right, continue goes on from the refused order
        screen.orderList[1].batchData.addressTableItem = zone
        // The interrupt layout's right button continues the run from the refused order.
        screen.binding.rightButtonInterupt.performClick()
        waitUntil { !VelmeBexPrinter.busy && screen.binding.completeLayout.visibility == View.VISIBLE }
        // Suda is not sent again: continuing uploads only Anan, the order still left.
        assertEquals(listOf("Suda", "Anan"), parcels.drop(held).map { it.get("dst_name").asString })
    }

    @Test
    fun leavingTheScreenWhileABatchPrintsSendsNoMoreOfItsOrders() {
        val app = RuntimeEnvironment.getApplication()
        // The Bluetooth permissions are granted here because this test opens the activity itself,
        // not through DeliverTab.open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // opened as DeliverTab does, its controller kept to end the activity as Android does once it finishes
        tab = DeliverTab(false)
        val main = tab!!.backend.mainTabs()
        (main.deliverFragment as DeliveryIndexFragment).binding.batchOrder.performClick()
        // startKept returns the activity's controller, so the test can later drive it to
        // destroyed.
        val controller = startKept(shadowOf(main).nextStartedActivity)
        val activity = controller.get() as FragmentActivity
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<BaseBatchPrintFragment>().single()
        val zone = AddressTableItem("Thailand", "TH", "Chiang Mai", "TH50", "Mueang", "TH5001", "Si Phum", "TH500101", "50200")
        // Eight orders keep the run going long enough for the screen to be left before all are
        // sent.
        for (name in listOf("Suda", "Anan", "Malee", "Niran", "Ploy", "Kanya", "Wichai", "Dao")) {
            screen.orderList.add(BatchCompData(BatchData(BatchUserData(name, "0822222222", "5 River Rd"), zone), null, null, 1))
        }
        screen.updatePrintButton()
        val parcels = tab!!.backend.server.store.parcels
        val held = parcels.size
        screen.binding.printActionButton.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01")))
        // The store is read under its own lock, because the backend adds parcels from another
        // thread.
        waitUntil { synchronized(tab!!.backend.server.store) { parcels.size > held } }

        // back, confirmed: the activity finishes and is destroyed
        screen.binding.titleBar.back.performClick()
        // Confirms leaving in the dialog that the back button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Robolectric does not end the activity by itself, so the controller takes it through
        // pause, stop and destroy.
        controller.pause().stop().destroy()
        val sent = synchronized(tab!!.backend.server.store) { parcels.size - held }
        // Some orders were still unsent when the screen went away.
        assertTrue(sent < 8)
        val end = System.currentTimeMillis() + 2000
        // Waits 2 seconds so that any upload still running would have reached the backend by now.
        waitUntil { System.currentTimeMillis() > end }
        // at most the order whose call was under way when the screen went
        assertTrue(synchronized(tab!!.backend.server.store) { parcels.size - held } <= sent + 1)
    }

    @Test
    fun twoPastedReceiversBecomeTwoBatchRowsThatAreUploadedAndPrinted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val screen = openBatchPrint(false)
        val activity = screen.requireActivity()
        // the parser looks the postcode up in the address library, which the app syncs from the backend as it starts
        waitUntil { activity.getSharedPreferences("address_database", Context.MODE_PRIVATE).getInt("state", 0) == 1 }
        screen.binding.toList.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<BatchFragment>().single()

        // a text copied elsewhere: back on the list the app offers it, and paste hands it to the parser
        fun pasted(text: String) {
            // Puts the text on the clipboard as plain text, as copying it in another app would.
            activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", text))
            // Runs the list's resume paste action directly; it should see the clipboard and offer
            // it in a dialog.
            OnResumePasteAction(list).invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog's positive button hands the clipboard text to the parser.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // each row is first offered its insurance (the seed's currency strategy): declined, the button is tapped again
        fun declining(button: View) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Declines the insurance offer in the PromotionServiceDialog that the list's child
            // fragment manager shows.
            list.childFragmentManager.findFragmentByTag("PromotionServiceDialog")!!.requireView().findViewById<View>(R.id.dialog_promotion_cancel).performClick()
            // Waits out the 600 ms guard so the second tap on the same button counts.
            Thread.sleep(600) // the button drops a second tap within 600 ms
            button.performClick()
        }
        // Name, phone and address all on one line.
        pasted("Pranee Suksan 089-123-4567 99/12 Moo 4 Soi Ramkhamhaeng, Bang Na Nuea, Bang Na, Bangkok 10260")
        waitUntil { list.batchList.size == 1 }
        // the row asks the speed service's promise for its route: it is answered, with no error toasted
        waitUntil { list.batchList[0].let { it.speedSlaInfoData != null || it.speedErrorMsg != null } }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        declining(list.binding.next)
        // The same fields, one per line.
        pasted("Somchai Jaidee\n0812223333\n7 Tha Phae Rd, Si Phum, Mueang Chiang Mai 50200")
        waitUntil { list.batchList.size == 2 }
        // The parser gives each receiver a district code from the address library, matched by its
        // postcode and place names.
        assertEquals(listOf("Pranee Suksan" to "TH013901", "Somchai Jaidee" to "TH500101"),
            list.batchList.map { it.batchData.data.name to it.batchData.addressTableItem.district_code })
        assertEquals(2, list.binding.recy.adapter!!.itemCount)

        declining(list.binding.finish)
        shadowOf(Looper.getMainLooper()).idle()
        // finish passed its checks and handed both rows back to the print screen.
        assertEquals(2, screen.orderList.size)
        val parcels = tab!!.backend.server.store.parcels
        val held = parcels.size
        val written = VelmeBexPrinter.printPP.connection.port.written
        screen.binding.printActionButton.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", BluetoothPrinter("Alison-P1", "AA:BB:CC:DD:EE:01")))

        // Waits for both uploads, at least one label byte, and the printer to become free.
        waitUntil { synchronized(tab!!.backend.server.store) { parcels.size == held + 2 } && written.size() > 0 && !VelmeBexPrinter.busy }
        // Parcels are uploaded in list order.
        assertEquals(listOf("Pranee Suksan", "Somchai Jaidee"), parcels.drop(held).map { it.get("dst_name").asString })
        // the progress row ends full: both labels of both
        assertEquals(2 to 2, screen.binding.progress.progress to screen.binding.progress.max)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the label is decoded as on a phone
    fun aLabelFileThatIsNotAnImageLeavesThePrinterFreeForTheNextLabel() {
        // A file with a .png name that holds text, so decoding it as a bitmap fails.
        val label = File.createTempFile("label", ".png").apply { writeText("not an image") }
        // printerReady and one queued PrintInfo let printByFlashToy reach the decode step.
        VelmeBexPrinter.printerReady = true
        VelmeBexPrinter.dataInfo.add(PrintInfo(PrintPicture(label.path), "AA:BB:CC:DD:EE:01", "", ""))
        val handed = mutableListOf<Bitmap?>()
        try {
            // the print ends as failed, and its caller is handed no bitmap
            assertFalse(runBlocking { VelmeBexPrinter.printByFlashToy(1, false) { handed.add(it) } })
        } finally {
            // Cleared in finally so the shared printer state does not leak into other tests, even
            // if the assertion fails.
            VelmeBexPrinter.dataInfo.clear()
            VelmeBexPrinter.printerReady = false
        }
        // The callback runs once and gets null.
        assertEquals(listOf(null), handed)
        // the failed label does not hold the printer: the next print is not refused as busy
        assertFalse(VelmeBexPrinter.busy)
    }

    @Test
    fun aLabelThatCannotBeReadLeavesThePrinterFreeForTheNextLabel() {
        // A directory in place of a file, so reading the label throws.
        val label = java.nio.file.Files.createTempDirectory("label").toFile()
        VelmeBexPrinter.printerReady = true
        VelmeBexPrinter.dataInfo.add(PrintInfo(PrintPicture(label.path), "AA:BB:CC:DD:EE:01", "", ""))
        try {
            // runCatching swallows the exception; this test checks only that the printer is left
            // free.
            runCatching { runBlocking { VelmeBexPrinter.printByFlashToy(1, false, null) } }
        } finally {
            // Reset in finally, as in the previous test, so the next test starts with an empty
            // queue and no ready printer.
            VelmeBexPrinter.dataInfo.clear()
            VelmeBexPrinter.printerReady = false
        }
        // reading the label throws, yet the printer is not left busy
        assertFalse(VelmeBexPrinter.busy)
    }
}
