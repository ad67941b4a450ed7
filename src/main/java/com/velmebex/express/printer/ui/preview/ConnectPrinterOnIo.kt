/*
 * Connects the fragment's chosen printer and reports whether it succeeded.
 */
package com.velmebex.express.printer.ui.preview

import com.velmebex.express.order.VelmeBexPrinter

internal fun PrintPreviewSeniorFragment.connectPrinterOnIo(): Boolean {
    // Throws if no printer has been set.
    val activePrinter = printer!!
    return VelmeBexPrinter.connectDevice(activePrinter)
}
