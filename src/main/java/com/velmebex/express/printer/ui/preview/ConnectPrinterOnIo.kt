package com.velmebex.express.printer.ui.preview

import com.velmebex.express.order.PrinterConnector

/**
 * Throws NullPointerException if printer is null; does not switch threads itself.
 */
internal fun PrintPreviewSeniorFragment.connectPrinterOnIo(): Boolean {
    val activePrinter = printer!!
    return PrinterConnector.connectDevice(activePrinter)
}
