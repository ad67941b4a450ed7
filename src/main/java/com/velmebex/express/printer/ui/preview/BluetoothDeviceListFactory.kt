/*
 * Supplies a new, empty, mutable list of Bluetooth printers on each call.
 */
package com.velmebex.express.printer.ui.preview

import com.velmebex.express.printer.receiver.BluetoothPrinter

object BluetoothDeviceListFactory : () -> List<BluetoothPrinter> {
    override fun invoke(): List<BluetoothPrinter> = ArrayList()
}
