/*
 * Common contract that lets layout code treat text and image elements alike: get the view, place
 * it, and read its model.
 */
package com.velmebex.express.printer.ui.view

import android.view.View
import com.velmebex.express.printer.data.PrinterViewModel

interface PrinterView {

    fun contentView(): View

    fun layout()

    fun printerViewModel(): PrinterViewModel

}
