/*
 * Acts on a successful printer-state Boolean. True cancels discovery on the default Bluetooth
 * adapter and disconnects the printer; false overwrites the saved key_printer_info with an empty
 * string.
 */
package com.velmebex.express.order.print

import android.bluetooth.BluetoothAdapter
import com.velmebex.express.order.VelmeBexPrinter
import config.ConfigManager

internal object PrinterStateSuccess : Function3<Int, String?, Boolean, Unit> {
    override fun invoke(code: Int, message: String?, data: Boolean) {
        if (data) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
            VelmeBexPrinter.disconnect()
        } else {
            ConfigManager.put(
                "key_printer_info",
                ""
            )
        }
    }

}
