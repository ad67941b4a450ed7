/*
 * Runs when the QR code tab is tapped: it switches to tab 3, hides the text formatting panel and
 * opens a bottom input dialog. The callback turns the entered text into a square QR bitmap through
 * HMS ScanKit and adds it to the drawing board. Unlike the barcode path, any characters are
 * accepted and only the length is limited.
 */
package com.velmebex.express.printer.ui.board

import android.graphics.Color
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.printer.ui.dialog.PrintBottomDialog
import com.velmebex.widget.button.TabButton
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import kotlin.math.min
import org.jetbrains.anko.support.v4.toast

class QrCodeTabClickListener(private val fragment: PrintBoardFragment) : Function1<TabButton, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") tab: TabButton) {
        fragment.switchTab(3)
        fragment.binding.textOperationView.visibility = View.GONE
        PrintBottomDialog(
            "",
            fragment.context,
            callback@{ async ->
                if (async.isEmpty()) return@callback
                // Up to 100 characters pass; 101 or more show a toast and draw nothing.
                if (async.length > 100) {
                    fragment.toast(fragment.getString(R.string.please_enter_within_hundred_characters))
                    return@callback
                }
                val tmp = try {
                    // Both sides are two thirds of the screen, and the smaller one is used for
                    // both width and height, so a 1080 x 2340 screen gives w = 720, h = 1560 and a
                    // 720 by 720 code.
                    val w =
                        fragment.resources.displayMetrics.widthPixels / 3 * 2
                    val h =
                        fragment.resources.displayMetrics.heightPixels / 3 * 2

                    val options = HmsBuildBitmapOption.Creator()
                        .setBitmapMargin(0)
                        .setBitmapColor(Color.BLACK)
                        .setBitmapBackgroundColor(Color.WHITE)
                        .create()
                    ScanUtil.buildBitmap(async, HmsScanBase.QRCODE_SCAN_TYPE, min(w, h), min(w, h), options)
                } catch (e: WriterException) {
                    null
                }
                if (tmp != null) {
                    fragment.binding.drawingBoard.run {
                        // The image is added with an empty string as its text, whereas the barcode
                        // path passes the encoded content.
                        addImage(1, tmp, "")
                    }
                }
            },
            fragment.getString(R.string.please_enter_to_generate_qrcode)
        )
        fragment.hideSoftInput()
        fragment.binding.appIndexBinding.run { indicatorView.x = -200f }
    }
}
