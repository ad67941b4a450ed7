package com.velmebex.express.order.batch

import androidx.lifecycle.lifecycleScope
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterListener
import config.ConfigManager

/**
 * The batch print screen's printer discovery: a found device that is the saved printer is
 * connected, and a lost connection opens the connect dialog.
 */
class BatchPrinterListener(
    val fragment: BaseBatchPrintFragment
) : BluetoothPrinterListener {

    override fun onPrinterSelected(printConfig: BluetoothPrinter) {
        val key = BluetoothPrinter::class.java
        // Acts only when a saved printer exists and the selection matches it by both name and
        // address.
        val existing = ConfigManager.get(key, "key_printer_info") as BluetoothPrinter?
        if (existing != null) {
            // Only the saved printer is added, and only once
            if (existing.name == printConfig.name && existing.address == printConfig.address) {
                // The list is changed in place, then the found printer is connected (DeviceFoundHandler).
                val list = fragment.bluetoothDeviceList
                // Duplicates are judged by name alone, so a listed device with the same name and
                // another address also blocks the add.
                if (!list.any { it.name == printConfig.name }) {
                    list.add(existing)
                    fragment.printer = existing
                    fragment.lifecycleScope.launchWhenCreated {
                        DeviceFoundHandler(fragment).invoke(this)
                    }
                }
            }
        }
    }

    override fun onDisconnected() {
        fragment.showPrinterConnectDialog()
    }
}
