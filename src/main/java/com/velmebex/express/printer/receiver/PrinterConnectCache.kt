package com.velmebex.express.printer.receiver

import profile.AppProfileStore

/**
 * Saves and reads back the last used BluetoothPrinter through AppProfileStore, with both calls
 * sharing one fixed key.
 */
object PrinterConnectCache {
    private const val KEY_PRINTER_INFO = "key_printer_info"

    fun getLastDevice(): BluetoothPrinter? {
        return AppProfileStore.getAnyObject(KEY_PRINTER_INFO, BluetoothPrinter::class.java)
    }

    fun saveLastDevice(printer: BluetoothPrinter) {
        AppProfileStore.saveAnyObject(KEY_PRINTER_INFO, printer)
    }
}
