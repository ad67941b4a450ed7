/*
 * Supplies Bluetooth printer receivers to the preview fragment on demand.
 */
package com.velmebex.express.printer.ui.preview

import com.velmebex.express.printer.receiver.BluetoothPrinterReceiver

/**
 * 蓝牙打印机接收器工厂
 *
 * 用于 PrintPreviewSeniorFragment 蓝牙打印功能
 */
internal object BluetoothPrinterReceiverFactory : () -> BluetoothPrinterReceiver {
    override fun invoke(): BluetoothPrinterReceiver {
        // Each call builds a new instance, and nothing is cached between calls.
        return BluetoothPrinterReceiver()
    }
}
