/*
 * Connects the selected Bluetooth printer on the IO dispatcher, then either warns that the printer
 * is unsupported or continues to permission-checked receipt printing; a failed connection does
 * nothing.
 */
package com.velmebex.express.order.print

import com.velmebex.express.R
import com.velmebex.express.order.VelmeBexPrinter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.jetbrains.anko.support.v4.alert
import kotlinx.coroutines.Dispatchers

internal suspend fun BasePrintOrderFragment.handlePrinterConnectCallback() {
    val isConnected = withContext(coroutineContext + Dispatchers.IO) {
        // bluetoothPrinter must be set before this runs, or the !! throws.
        VelmeBexPrinter.connectDevice(bluetoothPrinter!!)
    }
    if (isConnected) {
        val needsUpgrade = VelmeBexPrinter.needsUpgrade
        // The flag is cleared before it is acted on, so each raised flag produces one alert.
        VelmeBexPrinter.needsUpgrade = false
        if (needsUpgrade) {
            alert {
                message = getString(R.string.printer_not_support)
                positiveButton(getString(R.string.confirm)) {}
            }.show()
            return
        }

        prePrintReceiptWithPermissionCheck()
    }
}
