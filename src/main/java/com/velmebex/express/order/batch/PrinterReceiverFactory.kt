/*
 * Function object whose every call builds a new BluetoothPrinterReceiver, so no instance is
 * shared.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.printer.receiver.BluetoothPrinterReceiver

internal object PrinterReceiverFactory : () -> BluetoothPrinterReceiver {

    override fun invoke(): BluetoothPrinterReceiver {
        return BluetoothPrinterReceiver()
    }

}
