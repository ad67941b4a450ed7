/*
 * Supplies a new, empty mutable list of Bluetooth printers on each call, as a zero-argument
 * factory.
 */
package com.velmebex.express.order.print

import com.velmebex.express.printer.receiver.BluetoothPrinter

internal object BluetoothDeviceListProvider : Function0<MutableList<BluetoothPrinter>> {
    override fun invoke(): MutableList<BluetoothPrinter> {
        return ArrayList()
    }
}
