package com.velmebex.express.order.batch

import com.velmebex.express.order.PrinterConnector

class ConnectPrinterAction(private val fragment: BaseBatchPrintFragment) {

    suspend operator fun invoke(): Boolean {
        // Requires fragment.printer to be set; a null printer throws here.
        return PrinterConnector.connectDevice(fragment.printer!!)
    }
}
