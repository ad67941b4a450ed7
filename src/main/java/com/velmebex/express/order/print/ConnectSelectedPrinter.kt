/*
 * Hands the fragment's chosen Bluetooth printer to VelmeBexPrinter.connectDevice and reports
 * whether it connected.
 */
package com.velmebex.express.order.print

import com.velmebex.express.order.VelmeBexPrinter
import kotlinx.coroutines.CoroutineScope

/**
 * Performs the printer connection for ConnectPrinterAndPrint.
 */
internal class ConnectSelectedPrinter(
    private val fragment: BasePrintOrderFragment,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        // bluetoothPrinter must already be set on the fragment, because !! throws
        // NullPointerException when it is null.
        val result = VelmeBexPrinter.connectDevice(
            fragment.bluetoothPrinter!!
        )
        return result
    }

}
