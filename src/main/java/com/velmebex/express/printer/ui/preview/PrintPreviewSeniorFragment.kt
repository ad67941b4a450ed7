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

class PrintPreviewSeniorFragment : PrintPreviewBaseFragment() {
    lateinit var mAdapter: PreviewImageAdapter
    val viewModel by viewModels<PreviewPrinterViewModel>()
    private val bluetoothPrinterReceiver by lazy { BluetoothPrinterReceiver() }
    var printer: BluetoothPrinter? = null
    var printedCount = 0;

    protected suspend fun splitPrint(printSetting: PrintPreviewData, printedTime: Int, isLabel: Boolean) {
        val option: BitmapFactory.Options = BitmapFactory.Options()
        option.inBitmap = null
        val printer = VelmeBexPrinter
        printer.isBlankName(this.printer?.name)
        // The range includes printedTime, and the pass where copy equals printedTime breaks after
        // its images, so at most printedTime + 1 passes run.
        for (copy in 0..printedTime) {
            mAdapter.getItems().forEachIndexed { index, path ->
                val bitmap = BitmapFactory.decodeFile(path, option)
                bitmap?.let { decoded ->
                    var bmp = decoded
                    val width = bmp.width
                    bmp.height.let { height ->
                        if(height.toFloat() > 0 && width.toFloat() > 0) {
                            // Images scale to 576 px wide for labels, else 384 px, keeping the
                            // aspect ratio: 1000x1500 becomes 384x576.
                            val maxWidth = if(isLabel) 576f else 384f
                            val scaledHeight = height * maxWidth / width
                            if(scaledHeight > 0) {
                                bmp = ThumbnailUtils.extractThumbnail(bmp, maxWidth.toInt(), scaledHeight.toInt())
                            }
                        }
                    }
                    val filter = if(printSetting.mode == 1) {
                        val dithered = ImageFloydFilter.dither(bmp)
                        bmp.recycle()
                        // In mode 1 the dithered image loses one pixel column at each side.
                        Bitmap.createBitmap(dithered!!, 1, 0, dithered.width-2, dithered.height)
                    } else {
                        val utils = Utils()
                        // The native library must be loaded before utils.a runs.
                        System.loadLibrary("fsdither")
                        utils.a(bmp)
                    }
                    // The first argument is true only for the first image of the pass where copy
                    // is 1.
                    printer.printContent(copy==1 && index==0, { builder ->
                        if(index==0) builder.feed(10)
                        builder.printBitmap(filter)
                        // Each bitmap is recycled right after printing, so it can't be used again.
                        filter.recycle()
                        // The long trailing feed follows only the last image of the pass where
                        // copy equals printSetting.copies.
                        if(index==mAdapter.getItems().lastIndex && copy==printSetting.copies) builder.feed(400)
                    })
                }
            }
            // Counts passes, not images; the save and report below need it to equal
            // printSetting.copies.
            printedCount++
            if(copy==printedTime) {
                // Once every copy is printed, FlashToy printers are saved and reported
                if(printedCount==printSetting.copies) {
                    // With no printer set, this returns from splitPrint itself.
                    val printer = this.printer ?:return
                    if(printer.name?.contains("FlashToy")==true) {
                        ConfigManager.save(printer,"key_printer_info")
                        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
                        val storedClientId = ConfigManager.getString("client_id")
                        // An empty client id is filled from the android_id secure setting, stored
                        // under client_id.
                        val clientId = if (TextUtils.isEmpty(storedClientId)) CommonHelper.getSecureSettingAndStore(AppContextHolder.getAppContext(),"android_id", "client_id") else storedClientId
                        val printReportData = PrintReportData(printer = printer.name, clientId = clientId, printerID = printer.address)
                        viewModel.printReport(printReportData)
                    }
                }
                break
            }
        }
    }
}
