/*
 * Shows a test print layout and, once the layout is drawn, captures it as a bitmap. The print
 * button passes that bitmap, with a PrintSetting built with no arguments, to
 * findBlueDeviceWithPermissionCheck.
 */
package com.velmebex.express.printer.ui.print

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.velmebex.express.printer.data.PrintSetting
import com.velmebex.express.printer.util.PrintBitmapUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.velmebex.express.R

class TestPrintFragment: BasePrintFragment() {
    private var viewBitmap: Bitmap? = null
    private var printSetting: PrintSetting = PrintSetting()
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Posting delays the capture until the pending layout pass is done, so the view has its
        // size before it is drawn into a bitmap.
        requireView().findViewById<ConstraintLayout>(R.id._all_view).post {
            viewBitmap = PrintBitmapUtils.createBitmapFromView(requireView().findViewById<ViewGroup>(R.id._all_view))
        }
        requireView().findViewById<Button>(R.id._begin_print).setOnClickListener {
            // If the button is tapped before the posted capture has run, the bitmap is still null
            // and nothing is printed.
            getPrintBitmap()?.let { bitmap -> findBlueDeviceWithPermissionCheck(bitmap, printSetting) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    override fun getPrintBitmap(): Bitmap? {
        return viewBitmap
    }

    override fun printSetting(): PrintSetting {
        return printSetting
    }

    override fun getLayoutRes(): Int {
        return R.layout.print_layout_test_print
    }
}
