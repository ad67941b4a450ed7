package com.velmebex.express.printer.ui.preview

import androidx.lifecycle.d0_2
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterListener
import config.ConfigManager

class FindDeviceCallback(val fragment: PrintPreviewSeniorFragment) :
    BluetoothPrinterListener {
    override fun onDisconnected() {
        fragment.openPrinterConnectDialog()
    }

    override fun onPrinterSelected(printer: BluetoothPrinter) {
        // Acts only when the picked printer matches the saved "key_printer_info" entry by both
        // name and address; with nothing saved, nothing happens.
        val bluetoothPrinter =
            ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info")

        if (bluetoothPrinter != null) {
            val devices = fragment.bluetoothDeviceList
            if (bluetoothPrinter.name == printer.name &&
                bluetoothPrinter.address == printer.address
            ) {
                // A listed device with the same name ends the call, so the list never gains a
                // duplicate name and printing is not started.
                for (item in devices.value) {
                    if (item.name == printer.name) return
                }
                devices.value.add(bluetoothPrinter)
                fragment.printer = bluetoothPrinter

                d0_2.d(fragment).a(printSelectedDevice(
                    fragment = fragment
                ))
            }
        }
    }

}
