/*
 * Callbacks for a selected BluetoothPrinter and for a disconnect.
 */
package com.velmebex.express.printer.receiver;

public interface BluetoothPrinterListener {
    void onPrinterSelected(BluetoothPrinter device);

    void onDisconnected();
}
