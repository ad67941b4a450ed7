/*
 * On a successful status check, it cancels Bluetooth discovery and disconnects the printer. On
 * failure, it replaces the saved printer info with an empty string.
 */
package com.velmebex.express.printer.ui.preview

import android.bluetooth.BluetoothAdapter
import config.ConfigManager
import com.velmebex.express.order.VelmeBexPrinter

object PrinterStatusHandler : (Int, String?, Boolean) -> Unit {
    override fun invoke(code: Int, message: String?, isSuccess: Boolean) {
        if (isSuccess) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
            VelmeBexPrinter.disconnect()
        } else {
            ConfigManager.put("key_printer_info", "")
        }
    }
}
