/*
 * Shows a list of images as a print preview, estimates their printed length, and sends dithered
 * copies to a Bluetooth receipt printer through VelmeBexPrinter. onViewPrepared reads the image
 * paths from the arguments and wires the adapter, click listeners and observers. onResume fills
 * the adapter once and calls updatePreview. Printing passes the permission check into
 * findBlueDeviceAndPrint, which shows a blocking dialog, logs an analytics event and runs
 * wholePrint; splitPrint instead prints every adapter image per pass. The chosen printer comes
 * back in onActivityResult, and printer, printSetting and searchState are read across these paths.
 */
package com.velmebex.express.printer.ui.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.text.PrintPreviewData
import config.ConfigManager
import com.askjeffreyliu.floydsteinbergdithering.Utils
import com.velmebex.common.CommonHelper
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterReceiver
import com.velmebex.express.printer.util.ImageFloydFilter
import app.imaging.AppContextHolder
import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import com.velmebex.widget.sawtooth.SawtoothBlackView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.PrintFragmentSeniorPreviewBinding
import app.imaging.ViewFinder
import permissions.dispatcher.PermissionUtils
import com.velmebex.express.log.AnalysisUtil
import com.velmebex.common.HomeLogReporter
import com.velmebex.utils.clickWithTrigger
import receipt.printReceipt
import navigation.ActivityNavigator
import org.jetbrains.anko.indeterminateProgressDialog
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import androidx.lifecycle.lifecycleScope

@RuntimePermissions
@AndroidEntryPoint
class PrintPreviewSeniorFragment : PrintPreviewBaseFragment() {
    /**
     * Holds the image paths shown in the preview; onResume fills it from imagePathList and
     * splitPrint walks it in order.
     */
    lateinit var mAdapter: PreviewImageAdapter
    val viewModel by viewModels<PreviewPrinterViewModel>()
    /**
     * Created on first use. Startsearch and permission result 13 register it for discovery; it is
     * unregistered when the connect dialog opens, after a report, and in onDestroy.
     */
    val bluetoothPrinterReceiver by lazy { BluetoothPrinterReceiver() }
    /**
     * Null until the connect dialog returns a device; its name picks the print width through
     * VelmeBexPrinter.isBlankName.
     */
    var printer: BluetoothPrinter? = null
    /**
     * Counts finished passes of splitPrint and is compared with printSetting.copies to decide
     * whether to report.
     */
    var printedCount = 0;

    /**
     * Runs passes for copy 0 through printedTime inclusive, so printedTime 1 gives two passes.
     * Each pass prints every adapter image in order, and the break after the last pass ends the
     * loop.
     */
    protected suspend fun splitPrint(printSetting: PrintPreviewData, printedTime: Int, isLabel: Boolean) {
        val option: BitmapFactory.Options = BitmapFactory.Options()
        // No reusable bitmap is given, so every decode allocates a fresh one.
        option.inBitmap = null
        val printer = VelmeBexPrinter
        printer.isBlankName(this.printer?.name)
        printedCount = 0
        for (copy in 0..printedTime) {
            mAdapter.items.forEachIndexed { index, path ->
                val bitmap = BitmapFactory.decodeFile(path, option)
                bitmap?.let { decoded ->
                    var bmp = decoded
                    val width = bmp.width
                    bmp.height.let { height ->
                        if(height.toFloat() > 0 && width.toFloat() > 0) {
                            // Label prints scale to 576 wide, others to 384.
                            val maxWidth = if(isLabel) 576f else 384f
                            // Keeps the aspect ratio: a 1000 by 2000 image at 384 wide gets 2000 *
                            // 384 / 1000 = 768.
                            val scaledHeight = height * maxWidth / width
                            if(scaledHeight > 0) {
                                bmp = ThumbnailUtils.extractThumbnail(bmp, maxWidth.toInt(), scaledHeight.toInt())
                            }
                        }
                    }
                    // Mode 1 dithers with ImageFloydFilter and then drops one column at each edge,
                    // so 384 wide becomes 382; other modes use the library ditherer without
                    // cropping.
                    val filter = if(printSetting.mode == 1) {
                        val dithered = ImageFloydFilter.dither(bmp)
                        // The scaled source is freed once the dithered copy exists; dither must
                        // not return null here or the !! throws.
                        bmp.recycle()
                        Bitmap.createBitmap(dithered!!, 1, 0, dithered.width-2, dithered.height)
                    } else {
                        Utils.floydSteinbergDithering(bmp)
                    }
                    // The first argument is true only for the first image of pass 1.
                    printer.printReceipt(copy==1 && index==0) { builder ->
                        if(index==0) builder.feed(10)
                        builder.printBitmap(filter)
                        // The bitmap is not used again after it is handed to the builder.
                        filter.recycle()
                        // The long trailing feed follows only the last image of the pass where
                        // copy equals printedTime.
                        if(index==mAdapter.items.lastIndex && copy==printedTime) builder.feed(400)
                    }
                }
            }
            // One increment per finished pass, so after passes 0..printedTime it equals
            // printedTime + 1.
            printedCount++
            if(copy==printedTime) {
                // Once every copy is printed, FlashToy printers are saved and reported
                if(printedCount==printSetting.copies) {
                    // Reporting needs a connected printer; without one the method returns.
                    val printer = this.printer ?:return
                    if(printer.name?.contains("FlashToy")==true) {
                        // The printer is saved and discovery stopped before the report is sent.
                        ConfigManager.save(printer,"key_printer_info")
                        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
                        val storedClientId = ConfigManager.getString("client_id")
                        // Uses the stored client_id when it is non-empty; otherwise it asks the
                        // helper with the android_id and client_id keys.
                        val clientId = if (TextUtils.isEmpty(storedClientId)) CommonHelper.getSecureSettingAndStore(AppContextHolder.getAppContext(),"android_id", "client_id") else storedClientId
                        // orEmpty keeps device_id non-null.
                        val printReportData = PrintReportData(printer_name = printer.name, device_id = clientId.orEmpty(), mac_address = printer.address)
                        viewModel.printReport(printReportData)
                    }
                }
                break
            }
        }
    }

    /**
     * Scoped to the activity; its stateLiveData delivers settings changes to updatePreview.
     */
    val previewViewModel: PrintPreviewViewModel by activityViewModels()
    /**
     * Set from the arguments in onViewPrepared; updatePreview sums image heights over it.
     */
    private lateinit var imagePathList: ArrayList<String>
    /** The image paths under the name ClearPrintFilesTask reads. */
    internal val mImagePathList get() = imagePathList
    /**
     * The single image that wholePrint decodes once per copy.
     */
    private lateinit var imagePath: String

    /**
     * Cleared when Bluetooth has been enabled, just before a new discovery starts.
     */
    val bluetoothDeviceList by lazy { mutableListOf<BluetoothPrinter>() }

    /**
     * Becomes the very object passed to updatePreview, not a copy of it.
     */
    var printSetting = PrintPreviewData()

    /**
     * Only the most recent dialog is kept; showProgressDialog dismisses the previous one first.
     */
    private var progressDialog: ProgressDialog? = null

    lateinit var binding: PrintFragmentSeniorPreviewBinding

    // 0 while a print run starts afresh, so its first copy checks the printer status.
    var searchState = 0

    /**
     * False once the fragment is detached, in which case findBlueDeviceAndPrint stops early.
     */
    val isActivityAdded: Boolean get() = isAdded && activity != null

    /**
     * Inflates and keeps binding, which every other view access reads.
     */
    override fun getLayoutView(): View {
        binding = PrintFragmentSeniorPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only RESULT_OK results are handled. 546 is the connect dialog started by
     * openPrinterConnectDialog; 272 is the Bluetooth enable request started on permission result
     * 13.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                546 -> {
                    // The picked device arrives in the device extra; a missing or nameless one
                    // ends handling without refreshing.
                    printer = data?.getParcelableExtra<BluetoothPrinter?>("device")
                    if (printer?.name.isNullOrEmpty()) {
                        return
                    }
                    // updatePreview runs first so the length reflects the new printer's width
                    // before the connection is handled.
                    lifecycleScope.launchWhenCreated {
                        updatePreview(printSetting)
                        handlePrinterConnection()
                    }
                }
                272 -> {
                    bluetoothDeviceList.clear()
                    // Discovery restarts on a clean device list once the user has turned Bluetooth
                    // on.
                    BluetoothAdapter.getDefaultAdapter().startDiscovery() // 開始搜尋裝置
                    // The dialog opens only after the fragment has reached at least the started
                    // state.
                    lifecycleScope.launchWhenStarted {
                        openPrinterConnectDialog()
                    }
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Reports RESULT_OK with no data to the caller before the normal back handling.
        setFragmentResult(Activity.RESULT_OK, null)
        return super.onBackPressedSupport()
    }

    override fun onDestroy() {
        // Stops discovery and clears busy, since findBlueDeviceAndPrint returns early while busy
        // is true.
        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
        VelmeBexPrinter.busy = false
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The dispatcher's own requests (8, 9) go through it.
        onRequestPermissionsResult(requestCode, grantResults)
        when (requestCode) {
            // printData must be set before these permission requests; a null value throws
            // here.
            11 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                // 權限取得，開始尋找藍芽設備
                findBlueDeviceAndPrint(printData!!)
            }
            12 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                // 權限取得，開始尋找藍芽設備
                findBlueDeviceAndPrint(printData!!)
            }
            // With permission granted, discovery listening starts and the user is asked to turn on
            // Bluetooth; the answer arrives as request 272.
            13 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                bluetoothPrinterReceiver.registerDiscoveryReceiver(requireContext())
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 272)
            }
        }
    }

    /**
     * Fills the list only while it is empty, so returning to the fragment keeps the current list
     * and copies; the first fill resets copies to 1.
     */
    override fun onResume() {
        super.onResume()
        if (mAdapter.items.isEmpty()) {
            (binding.printFragmentPreviewLoading as ProgressBar).visibility = View.VISIBLE
            mAdapter.items.clear()
            mAdapter.items.addAll(imagePathList)
            mAdapter.notifyDataSetChanged()
            printSetting.copies = 1
            updatePreview(printSetting)
            (binding.printFragmentPreviewLoading as ProgressBar).visibility = View.GONE
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Both arguments are required; a missing list or path throws IllegalArgumentException.
        imagePathList = arguments?.getSerializable("key_preview_image_list") as? ArrayList<String> ?: throw IllegalArgumentException("image path list is null")
        imagePath = arguments?.getString("key_preview_image") ?: throw IllegalArgumentException("image path is null")

        // Clears any leftover busy flag so a print can start from this screen.
        VelmeBexPrinter.busy = false
        mAdapter = PreviewImageAdapter(this)

        lifecycleScope.launchWhenCreated {
            (binding.printFragmentPreviewRv as RecyclerView).adapter = mAdapter
        }

        (binding.printFragmentPreviewTitle as TitleBar).back.clickWithTrigger { onBackPressedSupport() }
        (binding.printFragmentPreviewPrint as TextView).clickWithTrigger(block = PrintButtonClickListener(this))
        (binding.printFragmentPreviewSetCl as ConstraintLayout).clickWithTrigger(600, SettingClickListener(this))

        previewViewModel.pagesLiveData.observe(this, EventUnhandledObserver { _: Any? -> })
        // Discovery results go to FindDeviceCallback.
        bluetoothPrinterReceiver.listener = FindDeviceCallback(this)
        // The print report's answer, and the server's list of reported printers the print button asks for.
        viewModel.printReportResult.observe(this, EventUnhandledObserver(ResultSuccessHandler))
        viewModel.printListDataResult.observe(this, EventUnhandledObserver(PrintResultListener(this)))
        // Each new setting from the activity refreshes the labels and the length.
        previewViewModel.stateLiveData.observe(this, EventUnhandledObserver { setting: PrintPreviewData ->
            updatePreview(setting)
        })
    }

    /**
     * PermissionsDispatcher runs the method only after these location and Bluetooth permissions
     * are granted.
     */
    @NeedsPermission(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN)
    /**
     * Returns silently when the fragment is detached, the printer is busy, there is no adapter,
     * Bluetooth is off, or the version check fails. searchState is reset to 0 before the busy
     * check, so the next run's first copy passes true to printReceipt.
     */
    fun findBlueDeviceAndPrint(input: PrintPreviewData) {
        if (!isActivityAdded) return
        searchState = 0
        if (VelmeBexPrinter.busy) return

        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled || !VelmeBexPrinter.checkPrinterVersion()) return

        // The dialog, the analytics event and printing run in order in one coroutine; the dialog
        // is dismissed only after wholePrint returns.
        lifecycleScope.launchWhenCreated {
            showProgressDialog()
            requireContext()
            val bundle = Bundle()
            // Uses the yyyy-MM-dd HH:mm:ss pattern in the device's default locale and time zone.
            val printTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)
            bundle.putString("print_time", printTime)
            bundle.putString("print_mode", if (input.mode == 1) "Image-Text" else "Text")
            // The length label text as last written by updatePreview.
            bundle.putString("print_length", (binding.printFragmentPreviewLength as TextView).text.toString())
            bundle.putString("account", HomeLogReporter.getAccountName())
            AnalysisUtil.report("B01_print_now", bundle)
            wholePrint(input)
            // Exceptions from dismissing are printed rather than thrown.
            progressDialog?.let {
                try {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Updates the adapter span mode only when the mode changes. It then writes the mode, thickness
     * and copies labels and estimates the print length from the image sizes.
     */
    private fun updatePreview(input: PrintPreviewData) {
        if (printSetting.mode != input.mode) {
            mAdapter.spanMode = input.mode
            mAdapter.notifyDataSetChanged()
        }
        printSetting = input.also {
            (binding.printFragmentPreviewMode as TextView).text =
                if (it.mode == 1) getString(R.string.print_image_text) else getString(R.string.print_text)
            (binding.printFragmentPreviewThickness as TextView).text = it.thickness.run {
                // 0 is light, 1 is moderate, and any other value, negatives included, is dark.
                when (this) {
                    0 -> getString(R.string.print_light)
                    1 -> getString(R.string.print_moderate)
                    else -> getString(R.string.print_dark)
                }
            }
            (binding.printFragmentPreviewCopies as TextView).text = StringBuilder().append(it.copies).append(getString(R.string.portion))
        }
        // Chooses the 576 or 384 width from the connected printer's name; with no printer the name
        // passed is null.
        val isBlank = VelmeBexPrinter.isBlankName(printer?.name)
        // Sum of the scaled heights of all images, in printer dots
        var totalHeight = 0
        for (path in imagePathList) {
            val options = BitmapFactory.Options()
            // Reads only the image dimensions, without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val size = Pair(options.outWidth, options.outHeight)
            // An 800 by 1200 image at 384 wide gives 1200 * 384 / 800 = 576; a zero width or
            // height adds nothing.
            val scaledHeight: Number = if (size.second != 0 && size.first != 0) {
                size.second.toFloat() * (if (isBlank) 576.0f else 384.0f) / size.first.toFloat()
            } else {
                0
            }
            // Fractions are dropped per image before summing.
            totalHeight += scaledHeight.toInt()
        }
        // Turns the total into the cm figure, rounded half up to two places: 576 gives 5.76 * 1.22
        // = 7.0272, shown as 7.03cm.
        val printLength = BigDecimal(totalHeight / 100.0f * 1.22).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        (binding.printFragmentPreviewLength as TextView).text = StringBuilder().append(getString(R.string.print_length)).append(": ").append(printLength).append("cm")
    }

    /**
     * Looks for printers nearby; what discovery finds reaches bluetoothPrinterReceiver's listener.
     */
    fun startSearchPrinter() {
        // The receiver is registered before discovery starts, so results reach its listener.
        bluetoothPrinterReceiver.registerDiscoveryReceiver(requireContext())
        // Nothing starts when there is no Bluetooth adapter.
        BluetoothAdapter.getDefaultAdapter()?.startDiscovery()
    }

    /**
     * Stops discovery and opens the connect dialog for request 546, unless that dialog activity is
     * already current; its result lands in onActivityResult.
     */
    fun openPrinterConnectDialog() {
        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
        if (ExpressApplication.instance!!.currentActivity !is PrinterConnectDialogActivity) {
            startActivityForResult(
                ActivityNavigator.createIntent(
                    requireActivity(),
                    PrinterConnectDialogActivity::class.java,
                    "is_only_load_flash_toy" to true
                ), 546
            )
        }
    }

    companion object {
        /**
         * Dismisses any earlier dialog, then shows a new one that cannot be cancelled by an
         * outside touch or by back.
         */
        private fun PrintPreviewSeniorFragment.showProgressDialog() {
            progressDialog?.let {
                try {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            progressDialog = requireActivity().indeterminateProgressDialog("", null).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }

        /**
         * Prints input.copies copies of imagePath, decoding, scaling and dithering it anew for
         * each one; copies of 0 or less prints nothing. A failed decode returns from the whole
         * method, and a null dithered result stops the loop.
         */
        private suspend fun PrintPreviewSeniorFragment.wholePrint(input: PrintPreviewData) {
            val options = BitmapFactory.Options().apply {
                inBitmap = null
            }
            val isBlank = VelmeBexPrinter.isBlankName(printer?.name)
            val copies = input.copies
            for (i in 1..copies) {
                val bitmap = imagePath.let {
                    var scaleBitmap = BitmapFactory.decodeFile(it, options) ?: return
                    val width = scaleBitmap.width
                    val height = scaleBitmap.height
                    val limitWidth = if (isBlank) 576.0f else 384.0f
                    if (width > 0 && height > 0) {
                        val copyHeight = height.toFloat() * limitWidth
                        val copyWidth = width
                        // Uses the same aspect-ratio scaling as splitPrint: 1000 by 2000 at 384
                        // wide gives a height of 768.
                        val limitHeight = copyHeight / copyWidth.toFloat()
                        if (limitHeight > 0) {
                            scaleBitmap = ThumbnailUtils.extractThumbnail(
                                scaleBitmap,
                                limitWidth.toInt(),
                                limitHeight.toInt()
                            )
                        }
                    }
                    // 抖色模式選擇
                    val dithered = if (input.mode == 1) {
                        // Unlike splitPrint, no edge columns are cropped here.
                        ImageFloydFilter.dither(scaleBitmap)
                    } else {
                        // This path is taken for every mode other than 1.
                        Utils.floydSteinbergDithering(scaleBitmap)
                    }
                    // The scaled source is freed in both modes once dithering is done.
                    scaleBitmap.recycle()
                    dithered
                } ?: break
                // WholePrintAction prints and frees the bitmap; only copy 1 of a run started with
                // searchState 0 passes true.
                VelmeBexPrinter.printReceipt(i == 1 && searchState == 0, WholePrintAction(bitmap, i, input))
            }
        }
    }
}
