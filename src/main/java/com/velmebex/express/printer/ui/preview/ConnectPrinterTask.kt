package com.velmebex.express.printer.ui.preview

import com.velmebex.express.order.PrinterManager

class ConnectPrinterTask internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) {
    fun run(): Boolean {
        // A null printer throws. FindDeviceResultHandler runs this on Dispatchers.IO.
        return PrinterManager.connectDevice(fragment.printer!!)

    }

}
