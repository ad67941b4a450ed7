package com.velmebex.express.order.print

import kotlinx.coroutines.delay

class SearchPrinterTask(private val fragment: BasePrintOrderFragment) {

    suspend fun run() {
        fragment.startPrinterSearch()
        // Give the scan time to find devices before checking the result
        delay(5000)
        if (fragment.getBluetoothDeviceList().getValue().isEmpty()) {
            // When the scan found no device, connectPrinter runs; onSearchFinished always runs
            // afterwards.
            fragment.connectPrinter()
        }
        fragment.onSearchFinished()
    }
}
