/*
 * Drives the label designer through Robolectric: it opens PrintMainActivity directly or from the
 * main tabs, takes its single PrintBoardFragment, acts on the board's views, and checks dialogs,
 * started activities and the bytes a connected printer receives. The helpers openBoard,
 * boardFromTheDeliveryTab, openPreview and submitOnTab each build a fresh activity and idle the
 * main looper so queued work has run before views are touched. Printer tests share the
 * VelmeBexPrinter object's connection, so they reset its written buffer before printing and
 * disconnect in a finally block; saved-printer tests also reset the config key afterwards.
 */
package com.velmebex.express.printer.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.bluetooth.BluetoothDevice
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.main.ui.UserMainActivity
import android.content.DialogInterface
import android.view.View
import androidx.core.view.children
import com.velmebex.express.printer.ui.view.EditableTextView
import com.velmebex.express.printer.ui.view.PrinterLayoutItem
import org.robolectric.shadows.ShadowAlertDialog
import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import com.velmebex.express.printer.ui.board.PrintBoardFragment
import com.velmebex.express.printer.ui.preview.PrintPreviewSeniorFragment
import com.velmebex.express.printer.ui.preview.PrintResultListener
import config.ConfigManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.velmebex.express.R
import com.velmebex.express.printer.widget.PrintTextEditTextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.widget.TextView
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.velmebex.express.printer.ui.view.PrinterLayoutImageView
import com.velmebex.express.printer.widget.PrintSeekBar
import org.robolectric.annotation.GraphicsMode
import android.graphics.BitmapFactory
import android.view.MotionEvent
import com.beldalio.express.launcher.waitUntil
import com.theartofdev.edmodo.cropper.CropImageView
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.widget.titlebar.TitleBar
import java.time.Duration

/** The image/text label designer as the delivery tab opens it, on the real application. */
@RunWith(RobolectricTestRunner::class)
class PrintMainActivityTest {

    /** Opens the designer as the delivery tab does and gives its drawing board. */
    private fun openBoard(): PrintBoardFragment {
        // setup moves the activity through create, start and resume; idling the looper afterwards
        // lets pending fragment work run so the board is present.
        val activity = Robolectric.buildActivity(PrintMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single throws if the activity holds any other fragment, so this also checks the board is
        // the only one.
        return activity.supportFragmentManager.fragments.single() as PrintBoardFragment
    }

    @Test
    fun theClearButtonAsksBeforeEmptyingTheBoardAndTheInput() {
        val board = openBoard()
        board.binding.inputEdit.setText("label")
        board.binding.tabs.tabTextBox.performClick()
        board.binding.clearButton.performClick()
        // While the question is open nothing is cleared, so the input still reads label.
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(board.getString(R.string.are_u_sure_clear_all), shadowOf(ask).message)
        assertEquals("label", board.binding.inputEdit.text.toString())

        // Confirming empties the input, shows the hint again and removes every PrinterLayoutItem
        // from the board.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", board.binding.inputEdit.text.toString())
        assertEquals(View.VISIBLE, board.binding.inputHint.visibility)
        assertEquals(0, board.binding.drawingBoard.children.count { it is PrinterLayoutItem })
    }

    /** From the app's start: the delivery tab's image and text printing opens the designer; gives its drawing board. */
    private fun boardFromTheDeliveryTab(backend: AppOnBackend): PrintBoardFragment {
        val main = backend.mainTabs() as UserMainActivity
        // Selects the tab at index 1 so deliverFragment is its fragment when printTools is tapped.
        main.tabViews[1].performClick()
        // Granted on the application shadow, so every later permission check in this test passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        (main.deliverFragment as CDeliveryIndexFragment).binding.printTools.performClick()
        // The designer is built from the intent nextStarted gives for main and PrintMainActivity,
        // so it starts with what the printTools tap sent.
        val designer = Robolectric.buildActivity(PrintMainActivity::class.java, nextStarted(main, PrintMainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return designer.supportFragmentManager.fragments.single() as PrintBoardFragment
    }

    @Test
    fun theDeliveryTabOpensTheDesignerWhoseTextBoxTabAddsAnEditableBoxAndTextTabShowsTheStylePanel() = AppOnBackend().use { backend ->
        val board = boardFromTheDeliveryTab(backend)

        // Adds exactly one EditableTextView holding the double-click prompt, and the style panel
        // stays hidden.
        board.binding.tabs.tabTextBox.performClick()
        val box = board.binding.drawingBoard.children.filterIsInstance<EditableTextView>().single()
        assertEquals(board.getString(R.string.double_click_the_text_to_edit_the_content), box.model.text)
        assertEquals(View.GONE, board.binding.textOperationView.visibility)

        // Only the text tab shows the style panel and marks itself selected.
        board.binding.tabs.tabText.performClick()
        assertEquals(View.VISIBLE, board.binding.textOperationView.visibility)
        assertTrue(board.binding.tabs.tabText.isSelected)
    }

    @Test
    fun boldFromTheTextPanelKeepsTheTypedTextSmooth() {
        val board = openBoard()
        board.binding.inputEdit.setText("label")
        board.binding.tabs.tabText.performClick()
        board.binding.inputEdit.requestFocus() // the text panel styles the input while it has the cursor
        // Bold is applied as a StyleSpan over the typed characters, indices 0 to 5 of label.
        board.binding.textOperationView.textBold.performClick()
        val bold = board.binding.inputEdit.text!!.getSpans(0, 5, android.text.style.StyleSpan::class.java)
        assertTrue(bold.any { it.style == android.graphics.Typeface.BOLD })
        // The input's paint must still draw with anti-aliasing after styling.
        assertTrue(board.binding.inputEdit.paint.flags and android.graphics.Paint.ANTI_ALIAS_FLAG != 0)
    }

    @Test
    fun backWithTextTypedAsksBeforeLeavingCancelKeepsTheTextAndConfirmLeaves() = AppOnBackend().use { backend ->
        val board = boardFromTheDeliveryTab(backend)
        val designer = board.requireActivity()
        board.binding.inputEdit.setText("label")
        // With text in the input, back shows the exit question instead of finishing the activity.
        designer.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(board.getString(R.string.sure_exit), shadowOf(ask).message)
        assertFalse(designer.isFinishing)

        // The negative button only closes the dialog; the typed text stays.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ask.isShowing)
        assertFalse(designer.isFinishing)
        assertEquals("label", board.binding.inputEdit.text.toString())

        board.binding.titleBar.back.performClick() // the title bar's arrow asks as the phone's back does
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // Only the positive button finishes the designer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(designer.isFinishing)
    }

    @Test
    fun theImageTabOffersTakingOrChoosingAPhoto() {
        val board = openBoard()
        board.binding.tabs.tabImage.performClick()
        // The image tab shows a popup window, read as the latest one on the application shadow;
        // its choose-album button must be on screen.
        val choice = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(choice.isShowing)
        assertTrue(choice.contentView.findViewById<View>(R.id.btn_choose_album).isShown)
    }

    @Test
    fun aPhotosEditIconOpensItsOptionsWhoseCropOpensTheCropScreen() {
        val board = openBoard()
        // Adds a 120 by 60 bitmap straight to the board; idleFor advances the looper clock 600 ms
        // so runnables posted with delays up to then run.
        board.binding.drawingBoard.addImage(0, Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888), "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // the selected photo's edit icon is raised above every item
        board.binding.drawingBoard.children.last().performClick()
        // The options are the latest dialog; its crop entry starts PrintImageCropActivity, read
        // from the activity shadow.
        val options = ShadowDialog.getLatestDialog()
        assertTrue(options.isShowing)

        options.findViewById<View>(R.id.print_layout_image_op_crop).performClick()
        val cropIntent = shadowOf(board.requireActivity()).nextStartedActivity
        assertEquals(PrintImageCropActivity::class.java.name, cropIntent.component!!.className)

        // the crop frame's bottom-right corner dragged to the photo's middle gives back its top-left quarter
        val crop = Robolectric.buildActivity(PrintImageCropActivity::class.java, cropIntent).setup().get()
        // The crop view is read after setup so it already has a measured width and height.
        val frame = crop.findViewById<CropImageView>(R.id.print_activity_image_crop_iv)
        // The photo fits inside the frame keeping its aspect, so scale is the smaller ratio; a 600
        // by 600 frame gives min(600 / 120, 600 / 60) = 5.
        val scale = minOf(frame.width / 120f, frame.height / 60f)
        // Bottom-right corner of the centred photo in frame pixels: half of frame plus scaled
        // photo on each axis, so with scale 5 in a 600 frame, (600 + 600) / 2 = 600 and (600 +
        // 300) / 2 = 450.
        val corner = floatArrayOf((frame.width + 120 * scale) / 2, (frame.height + 60 * scale) / 2)
        // The touch goes down on the corner (move 0), then moves and lifts 60 by 30 photo pixels
        // times scale inward (move 1), which is the photo's centre.
        for ((action, move) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)) {
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, corner[0] - 60 * scale * move, corner[1] - 30 * scale * move, 0))
        }
        val confirm = crop.findViewById<TitleBar>(R.id.print_activity_image_crop_title).tvRight
        assertTrue(confirm.isShown)
        confirm.performClick()
        // Confirming finishes with RESULT_OK and the cropped file's path under
        // key_crop_image_path; that file decodes to 60 by 30, half of each side.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cropped = BitmapFactory.decodeFile(shadowOf(crop).resultIntent.getStringExtra("key_crop_image_path"))
        assertEquals(60 to 30, cropped.width to cropped.height)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun confirmingTheCropOfAPhotoThatDoesNotDecodeKeepsTheCropScreenOpen() {
        val app = RuntimeEnvironment.getApplication()
        // A text file under a png name, so decoding it as an image fails.
        val broken = File(app.cacheDir, "broken.png").apply { writeText("not an image") }
        val crop = Robolectric.buildActivity(PrintImageCropActivity::class.java,
            Intent(app, PrintImageCropActivity::class.java).putExtra("key_image_path", broken.path)).setup().get()
        crop.findViewById<TitleBar>(R.id.print_activity_image_crop_title).tvRight.performClick()
        // With no decodable image, confirming does not finish the activity.
        assertFalse(crop.isFinishing)
    }

    @Test
    fun pinchingASelectedPhotoScalesItByHowFarTheFingersSpreadFromWhereTheyStarted() {
        val board = openBoard()
        board.binding.drawingBoard.addImage(0, Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888), "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val photo = board.binding.drawingBoard.children.filterIsInstance<PrinterLayoutImageView>().single()
        // Builds a two-pointer event with pointer 0 fixed at (10, 30) and pointer 1 at (secondX,
        // 30) on the same row, so the spread is secondX minus 10.
        val fingers = { action: Int, secondX: Float ->
            val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 10f; y = 30f }, MotionEvent.PointerCoords().apply { x = secondX; y = 30f })
            MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // the fingers start 100 px apart and spread to 150, then to 200 px: twice the size
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 30f, 0))
        // The second finger goes down as pointer index 1 at x 110, 100 px from the first; the
        // index is packed into the action with ACTION_POINTER_INDEX_SHIFT.
        photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110f))
        photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 160f))
        photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 210f))
        assertEquals(2f, photo.element.scale, 0.01f)
    }

    /**
     * Native graphics give bitmaps real pixels, so getPixel reads back the colour the brightness
     * change drew.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotosBrightnessSliderLightensThePhotoOnTheBoard() {
        val board = openBoard()
        board.binding.drawingBoard.addImage(0, Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }, "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        board.binding.drawingBoard.children.last().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The brightness slider is in the options dialog opened by the board's last child.
        val light = ShadowDialog.getLatestDialog().findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)

        // dragged from the middle to three quarters and let go
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0.5f, MotionEvent.ACTION_MOVE to 0.75f, MotionEvent.ACTION_UP to 0.75f)) {
            // x is a fraction of the slider's width at half its height, so the drag runs from 50%
            // to 75% of its track.
            light.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, light.width * x, light.height / 2f, 0))
        }
        val photo = board.binding.drawingBoard.children.filterIsInstance<PrinterLayoutImageView>().single()
        // Brightness ends above 0.5, and the centre pixel (60, 30) of the drawn bitmap has more
        // red than plain grey, whose channels are equal, so it is lighter.
        assertTrue(photo.element.brightness > 0.5f)
        assertTrue(Color.red((photo.drawable as BitmapDrawable).bitmap.getPixel(60, 30)) > Color.red(Color.GRAY))
    }

    @Test
    fun aCroppedImageComesBackOntoTheBoardWithAnEmptyInputAndTheCropScreenDoesNotReopen() {
        val activity = Robolectric.buildActivity(PrintMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.supportFragmentManager.fragments.single() as PrintBoardFragment
        val cropped = File(activity.cacheDir, "cropped.png")
        // Writes a 120 by 60 PNG into the cache to hand back as the cropped file.
        cropped.outputStream().use { Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val before = board.binding.drawingBoard.childCount

        // onActivityResult is called directly with the crop path under key_crop_image_path, so no
        // crop screen runs in this test.
        @Suppress("DEPRECATION")
        board.onActivityResult(1365, Activity.RESULT_OK, Intent().putExtra("key_crop_image_path", cropped.path))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // One item is added and nothing further is started, so the returned image does not open
        // the crop screen again.
        assertEquals(before + 1, board.binding.drawingBoard.childCount)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Types a line on the board and taps the title's preview button, waiting for the pages to be cut. */
    private fun openPreview(): Pair<PrintMainActivity, PrintPreviewSeniorFragment> {
        val activity = Robolectric.buildActivity(PrintMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.supportFragmentManager.fragments.single() as PrintBoardFragment
        // Text is typed so the board has content to cut into pages; the title's right image then
        // opens the preview.
        board.binding.inputEdit.setText("Fragile: this side up")
        shadowOf(Looper.getMainLooper()).idle()
        board.binding.titleBar.imageRight.performClick()
        // Polls up to 100 rounds, each advancing the looper clock 100 ms and sleeping 20 ms of
        // real time so work on other threads can finish; returns as soon as a
        // PrintPreviewSeniorFragment is added.
        repeat(100) {
            activity.supportFragmentManager.fragments.filterIsInstance<PrintPreviewSeniorFragment>().firstOrNull()
                ?.let { return activity to it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Reached only when no round found the preview.
        throw AssertionError("the preview did not open")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePreviewButtonCutsTheBoardIntoPagesAndPrintingWithNoPrinterOpensThePickerAndPrintsOnThePrinterPickedThere() {
        val (activity, preview) = openPreview()
        // The preview gets the page list under key_preview_image_list and, under
        // key_preview_image, the path of a file that must exist.
        val pages = preview.requireArguments().getSerializable("key_preview_image_list") as ArrayList<*>
        assertTrue(pages.isNotEmpty())
        assertTrue(File(preview.requireArguments().getString("key_preview_image")!!).exists())
        // Location and storage permissions and an enabled adapter are set so none of them holds up
        // the print tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        // no printer connected and none saved: the printer picker opens
        preview.binding.printFragmentPreviewPrint.performClick()
        // With nothing connected or saved, the tap starts the picker for a result.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PrinterConnectDialogActivity::class.java.name, asked.intent.component!!.className)

        // the printer tapped there is connected and the label printed on it, the paper fed out after it
        val sent = VelmeBexPrinter.printPP.connection.port.written.apply { reset() }
        try {
            // Returning a BluetoothPrinter under device makes the preview connect to it and print.
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("device", BluetoothPrinter("Alison-P1", "00:11:22:33:44:55")))
            // The threshold is the length the two-copy test treats as the closing feed, so passing
            // it means label bytes arrived as well.
            waitUntil { sent.size() > 576 * 400 * 4 && !VelmeBexPrinter.busy }
            assertTrue(VelmeBexPrinter.printPP.isConnected())
            // Every 4-byte group sent is one of exactly two patterns, and the set equality
            // requires both to occur.
            assertEquals(setOf(listOf<Byte>(0, 0, 0, -1), listOf<Byte>(-1, -1, -1, -1)), sent.toByteArray().toList().chunked(4).toSet())
        } finally {
            // Disconnecting in finally keeps the shared connection from carrying into later tests.
            VelmeBexPrinter.disconnect()
        }
    }

    @Test
    fun thePickerTurnsBluetoothOnListsTheFoundPrintersAndGivesBackTheOneTapped() {
        val (activity, preview) = openPreview()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // GPS is turned on through the LocationManager shadow.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        preview.binding.printFragmentPreviewPrint.performClick()
        // a printer still connected is dropped before another is picked
        assertTrue(VelmeBexPrinter.connectDevice(BluetoothPrinter("Alison-P1", "00:11:22:33:44:55")))
        // The picker is built from the intent the print tap started.
        val picker = Robolectric.buildActivity(PrinterConnectDialogActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertFalse(VelmeBexPrinter.printPP.isConnected())

        // location is on: Bluetooth is asked for, and once on, the search runs
        val askBluetooth = shadowOf(picker).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, askBluetooth.intent.action)
        // Answering the enable request with RESULT_OK is what starts discovery.
        shadowOf(picker).receiveResult(askBluetooth.intent, Activity.RESULT_OK, null)
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
        // Two devices are reported as found, yet the list ends with one row, the first device,
        // which the last assertion shows is the one returned.
        for ((name, address) in listOf("FlashToy-01" to "AA:BB:CC:DD:EE:FF", "Headphones" to "11:22:33:44:55:66")) {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            shadowOf(device).setName(name)
            // Sent through the application so the picker's registered receiver gets it once the
            // looper idles below.
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val rows = picker.findViewById<RecyclerView>(R.id.dialog_printer_connect_rv)
        assertEquals(1, rows.adapter!!.itemCount)
        // the search ends: the spinner goes, and the search may be run again
        val refresh = picker.findViewById<TextView>(R.id.dialog_printer_connect_refresh)
        // While the search runs, refresh is disabled.
        assertFalse(refresh.isEnabled)
        // Discovery finishing hides the progress bar and enables refresh; tapping refresh shows
        // the bar and disables it again.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, picker.findViewById<View>(R.id.dialog_printer_connect_pb).visibility)
        assertTrue(refresh.isEnabled)
        refresh.performClick()
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.dialog_printer_connect_pb).visibility)
        assertFalse(refresh.isEnabled)
        // Tapping the first row finishes with RESULT_OK and that printer's name and address under
        // device.
        rows.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(BluetoothPrinter("FlashToy-01", "AA:BB:CC:DD:EE:FF"), shadowOf(picker).resultIntent.getParcelableExtra<BluetoothPrinter>("device"))
    }

    @Test
    fun theReportedPrinterListDecidesBetweenLookingForTheSavedPrinterAndThePicker() {
        val (activity, preview) = openPreview()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Saves a printer under key_printer_info; the finally block resets the key to an empty
        // string so later tests find no saved printer.
        ConfigManager.save(BluetoothPrinter("FlashToy-01", "AA:BB:CC:DD:EE:FF"), "key_printer_info")
        // PrintResultListener is called directly, so the test chooses what the server reported.
        val onList = PrintResultListener(preview)
        // Builds a successful report listing one printer with the given name and address.
        val reported = { name: String, mac: String -> SingleResult.Success(1, "ok", listOf(PrintReportData(name, "device", mac))) }
        try {
            // the saved printer was reported with the same name and address: Bluetooth is turned on to find it
            onList(reported("FlashToy-01", "AA:BB:CC:DD:EE:FF"))
            // nextStartedActivity takes started intents off the queue in order, so each check
            // reads the start caused by the call just above it.
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivity.action)
            // the same name at another address is another printer: the picker opens
            onList(reported("FlashToy-01", "00:00:00:00:00:01"))
            assertEquals(PrinterConnectDialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // no answer from the server: the picker too
            onList(SingleResult.Error(IllegalStateException("offline")))
            assertEquals(PrinterConnectDialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            ConfigManager.put("key_printer_info", "")
        }
    }

    @Test
    fun closingThePreviewWhileItLooksForTheSavedPrinterStopsListeningForPrinters() {
        val (activity, preview) = openPreview()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ConfigManager.save(BluetoothPrinter("FlashToy-01", "AA:BB:CC:DD:EE:FF"), "key_printer_info")
        try {
            // A report matching the saved printer starts the search for it, which registers the
            // preview's bluetoothPrinterReceiver.
            PrintResultListener(preview)(SingleResult.Success(1, "ok", listOf(PrintReportData("FlashToy-01", "device", "AA:BB:CC:DD:EE:FF"))))
            // Compares by identity against the receivers registered on the application.
            val listening = { shadowOf(app).registeredReceivers.any { it.broadcastReceiver === preview.bluetoothPrinterReceiver } }
            assertTrue(listening())
            // Back removes the preview; after the looper idles it is no longer added and its
            // receiver is unregistered.
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(preview.isAdded)
            assertFalse(listening())
        } finally {
            ConfigManager.put("key_printer_info", "")
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun printingTwoCopiesOnTheConnectedPrinterSendsTheLabelTwiceInBlackAndWhiteDots() {
        val (_, preview) = openPreview()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // a printer stays connected once an order was printed on it
        assertTrue(VelmeBexPrinter.connectDevice(BluetoothPrinter("Alison-P1", "00:11:22:33:44:55")))
        try {
            // the settings ask for two copies
            preview.binding.printFragmentPreviewSetCl.performClick()
            val settings = ShadowDialog.getLatestDialog()
            settings.findViewById<View>(R.id.btn_plus).performClick()
            settings.findViewById<View>(R.id.print_confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("2" + preview.getString(R.string.portion), (preview.binding.printFragmentPreviewCopies as TextView).text.toString())

            val sent = VelmeBexPrinter.printPP.connection.port.written.apply { reset() }
            preview.binding.printFragmentPreviewPrint.performClick()
            // The print tap shows a progress dialog; waitUntil returns once it closes, after
            // sending has ended.
            val printing = ShadowDialog.getLatestDialog()
            waitUntil { !printing.isShowing }
            // each copy: a feed and the dithered label; after the last the paper feeds 400 dots out
            val bytes = sent.toByteArray()
            // The last 576 * 400 * 4 bytes are taken as the closing feed and the rest halved gives
            // one copy; 2,000,000 bytes would give (2,000,000 − 921,600) / 2 = 539,200.
            val copy = (bytes.size - 576 * 400 * 4) / 2
            // The two copies must be byte-for-byte equal.
            assertArrayEquals(bytes.copyOfRange(0, copy), bytes.copyOfRange(copy, 2 * copy))
            // As in the single print, only the two 4-byte patterns occur across all bytes.
            assertEquals(setOf(listOf<Byte>(0, 0, 0, -1), listOf<Byte>(-1, -1, -1, -1)), bytes.toList().chunked(4).toSet())
        } finally {
            VelmeBexPrinter.disconnect()
        }
    }

    /** Opens the designer, taps [tab] and submits [text] in the dialog it shows; gives the board's item count before and after. */
    private fun submitOnTab(tab: (PrintBoardFragment) -> android.view.View, text: String): Pair<Int, Int> {
        val activity = Robolectric.buildActivity(PrintMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.supportFragmentManager.fragments.single() as PrintBoardFragment
        val before = board.binding.drawingBoard.childCount
        // tab is a selector so one helper serves both the barcode and QR tabs.
        tab(board).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab opens an input dialog, taken as the latest one; its text field and submit icon
        // are found by id.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<PrintTextEditTextView>(R.id._input_text).setText(text)
        dialog.findViewById<android.view.View>(R.id._icon_submit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Equal counts mean the board added nothing for the text.
        return before to board.binding.drawingBoard.childCount
    }

    @Test
    fun theBarcodeTabAddsACode128OfAtMostThirtyAsciiCharacters() {
        // Twelve ASCII characters add one item.
        val (before, after) = submitOnTab({ it.binding.tabs.tabBarCode }, "TH0123456789")
        assertEquals(before + 1, after)
        // Thirty-one characters, one over the limit, add nothing.
        val (tooLongBefore, tooLongAfter) = submitOnTab({ it.binding.tabs.tabBarCode }, "1".repeat(31))
        assertEquals(tooLongBefore, tooLongAfter)
        // Thai text adds nothing though it is shorter than thirty characters.
        val (thaiBefore, thaiAfter) = submitOnTab({ it.binding.tabs.tabBarCode }, "พัสดุ")
        assertEquals(thaiBefore, thaiAfter)
    }

    @Test
    fun theQrCodeTabAddsTheCodeOfTheEnteredText() {
        // A URL-shaped text is accepted and adds one item.
        val (before, after) = submitOnTab({ it.binding.tabs.tabQrCode }, "https://example.com/parcel/TH0123456789")
        assertEquals(before + 1, after)
    }
}
