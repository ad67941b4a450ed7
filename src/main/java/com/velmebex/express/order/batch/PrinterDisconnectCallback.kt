/*
 * When cancel is true, it stops Bluetooth discovery and disconnects the printer. When cancel is
 * false, it clears the stored printer info. The code and msg arguments are not used.
 */
package com.velmebex.express.order.batch

import android.bluetooth.BluetoothAdapter
import com.velmebex.express.order.VelmeBexPrinter
import config.ConfigManager

internal object PrinterDisconnectCallback : (Int, String, Boolean) -> Unit {
    override fun invoke(code: Int, msg: String, cancel: Boolean) {
        if (cancel) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
            VelmeBexPrinter.disconnect()
        } else {
            ConfigManager.put("key_printer_info", "")
        }
    }
}
