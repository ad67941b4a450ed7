/*
 * Checks the reported printers against the printer saved in config. On a match it either registers
 * discovery and asks to enable Bluetooth, or requests fine location permission first. With no
 * match it shows the connect dialog.
 */
package com.velmebex.express.order.batch

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.receiver.BluetoothPrinter
import config.ConfigManager
import permissions.dispatcher.PermissionUtils
class PrintReportHandler(private val fragment: BaseBatchPrintFragment) : (Int, String, List<PrintReportData>) -> Unit {

    override fun invoke(resultCode: Int, resultMessage: String, resultData: List<PrintReportData>) {
        val printerInfo = ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info")
        // With no saved printer info the method does nothing, not even the connect dialog.
        printerInfo?.let { printer ->
            resultData.forEach {
                // Name and MAC address must both match; the first match ends the method.
                if (it.printer_name == printer.name && it.mac_address == printer.address) {
                    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PrintBaseApp.FINE_LOCATION_PERMISSIONS)) {
                        fragment.printerReceiver.registerDiscoveryReceiver(fragment.requireContext())
                        // The enable result returns under request code 272; the permission request
                        // below uses code 2.
                        fragment.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 272)
                    } else {
                        fragment.requestPermissions(PrintBaseApp.FINE_LOCATION_PERMISSIONS, 2)
                    }
                    return
                }
            }
            // Reached when the list is empty or no entry matches.
            fragment.showPrinterConnectDialog()
        }
    }

}
