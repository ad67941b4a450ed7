/*
 * Function object whose every call returns a new, empty, mutable list of Bluetooth printers.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.printer.receiver.BluetoothPrinter

internal object BluetoothDeviceListFactory : () -> List<BluetoothPrinter> {
    override fun invoke(): MutableList<BluetoothPrinter> {
        return ArrayList<BluetoothPrinter>()
    }
}
