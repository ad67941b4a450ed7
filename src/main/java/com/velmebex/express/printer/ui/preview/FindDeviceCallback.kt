/*
 * Handles printer events for the senior print preview fragment. A disconnect reopens the connect
 * dialog. A selected printer counts only when its name and address both match the printer saved
 * under "key_printer_info"; it is then added to the fragment's device list, made the fragment's
 * printer, and FindDeviceResultHandler runs.
 */
package com.velmebex.express.printer.ui.preview

import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterListener
import config.ConfigManager
import androidx.lifecycle.lifecycleScope

class FindDeviceCallback(val fragment: PrintPreviewSeniorFragment) :
    BluetoothPrinterListener {
    override fun onDisconnected() {
        fragment.openPrinterConnectDialog()
    }

    override fun onPrinterSelected(printer: BluetoothPrinter) {
        val bluetoothPrinter =
            ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info")

        if (bluetoothPrinter != null) {
            val devices = fragment.bluetoothDeviceList
            if (bluetoothPrinter.name == printer.name &&
                bluetoothPrinter.address == printer.address
            ) {
                // A listed device with the same name ends the call here, so the add, the
                // assignment and the handler run at most once for that name.
                for (item in devices) {
                    if (item.name == printer.name) return
                }
                devices.add(bluetoothPrinter)
                fragment.printer = bluetoothPrinter

                // launchWhenCreated holds the handler back until the fragment's lifecycle is at
                // least CREATED.
                fragment.lifecycleScope.launchWhenCreated { FindDeviceResultHandler(fragment).run() }
            }
        }
    }

}
