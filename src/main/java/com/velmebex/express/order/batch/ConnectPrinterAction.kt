/*
 * Connects the fragment's printer via VelmeBexPrinter and returns the result; throws if the
 * printer is null.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.order.VelmeBexPrinter

class ConnectPrinterAction(private val fragment: BaseBatchPrintFragment) {

    suspend operator fun invoke(): Boolean {
        return VelmeBexPrinter.connectDevice(fragment.printer!!)
    }
}
