/*
 * Each call constructs a separate BluetoothPrinterReceiver; the object serves as a zero-argument
 * factory for it.
 */
package com.velmebex.express.order.print

import com.velmebex.express.printer.receiver.BluetoothPrinterReceiver

internal object BluetoothPrinterReceiverProvider : Function0<BluetoothPrinterReceiver> {
    override fun invoke(): BluetoothPrinterReceiver {
        return BluetoothPrinterReceiver()
    }

}
