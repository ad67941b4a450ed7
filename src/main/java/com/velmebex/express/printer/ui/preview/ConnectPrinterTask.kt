/*
 * Connects the fragment's chosen printer through VelmeBexPrinter and returns whether it worked; a
 * null printer throws.
 */
package com.velmebex.express.printer.ui.preview

import com.velmebex.express.order.VelmeBexPrinter

class ConnectPrinterTask internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) {
    fun run(): Boolean {
        return VelmeBexPrinter.connectDevice(fragment.printer!!)

    }

}
