/*
 * Runs when the barcode tab is tapped: it switches the board to tab 4, hides the text formatting
 * panel and opens a bottom input dialog. The dialog's callback checks the entered text, renders it
 * as a CODE128 bitmap through HMS ScanKit and adds the image, together with its source text, to
 * the drawing board. Input that fails the checks shows a toast and draws nothing, and empty input
 * is ignored without a message.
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
import kotlin.math.max
import kotlin.math.min
import org.jetbrains.anko.support.v4.toast

class BarcodeTabClickListener(private val fragment: PrintBoardFragment) : Function1<TabButton, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") tab: TabButton) {
        fragment.switchTab(4)
        fragment.binding.textOperationView.visibility = View.GONE
        PrintBottomDialog(
            "",
            fragment.context,
            callback@{ async ->
                if (async.isEmpty()) return@callback
                // Accepts only characters whose code is below 128, that is ASCII.
                val isNumberAndLetter = { string: String ->
                    string.toCharArray().all { it.toInt() in 0 until 128 }
                }
                fun invalidInput() {
                    fragment.toast(fragment.getString(R.string.please_input_numbers_letters_and_symbols_within_30_digits))

                }
                if (!isNumberAndLetter(async)) {
                    invalidInput()
                    return@callback
                }
                // This runs after the character test, so both failures show the same toast.
                if (async.length > 30) {
                    invalidInput()
                    return@callback
                }
                val tmp = try {
                    // The division happens first, so a 1080-pixel-wide screen gives 1080 / 3 =
                    // 360, times 2 = 720; against the fixed 150 the barcode is 720 wide and 150
                    // tall.
                    val w =
                        fragment.resources.displayMetrics.widthPixels / 3 * 2
                    val h =
                        150

                    val options = HmsBuildBitmapOption.Creator()
                        .setBitmapMargin(2)
                        .setBitmapColor(Color.BLACK)
                        .setBitmapBackgroundColor(Color.WHITE)
                        .create()
                    ScanUtil.buildBitmap(async, HmsScanBase.CODE128_SCAN_TYPE, max(w, h), min(w, h), options)
                } catch (e: WriterException) {
                    null
                }
                // A WriterException yields null, so nothing is added and no message is shown.
                if (tmp != null) {
                    fragment.binding.drawingBoard.run {
                        addImage(2, tmp, async)
                    }
                }
            },
            fragment.getString(R.string.please_enter_to_generate_barcode)
        )
        fragment.hideSoftInput()
        fragment.binding.appIndexBinding.run { indicatorView.x = -200f }
    }
}
