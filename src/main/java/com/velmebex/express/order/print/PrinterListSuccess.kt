/*
 * Decides the next step once the printer list arrives. It compares the printer saved under
 * key_printer_info with the returned entries. With no saved printer, or no entry that matches it,
 * the Bluetooth dialog opens. With a match, it either registers the discovery receiver and asks
 * the user to enable Bluetooth, or, when fine-location permission is missing, requests it first.
 */
package com.velmebex.express.order.print

import android.content.Intent
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.receiver.BluetoothPrinter
import config.ConfigManager
import permissions.dispatcher.PermissionUtils
internal class PrinterListSuccess(
    private val fragment: BasePrintOrderFragment,
) : Function3<Int, String?, List<PrintReportData>, Unit> {
    override fun invoke(code: Int, message: String?, data: List<PrintReportData>) {
        val printer = ConfigManager.get(
            BluetoothPrinter::class.java,
            "key_printer_info"
        ) as BluetoothPrinter?
        if (printer != null) {
            var matchedPrinter: PrintReportData? = null
            for (it in data) {
                // Name and MAC address must both be equal, and the first such entry wins; an entry
                // with the same name but a different MAC is no match.
                if (printer.name == it.printer_name && printer.address == it.mac_address) {
                    matchedPrinter = it
                    break
                }
            }

            if (matchedPrinter == null) {
                // There is no matching printer in the list, reconnection is required
                fragment.showBluetoothDialog()
            } else {
                // The matching device was found; check the permissions before enabling Bluetooth
                if (PermissionUtils.hasSelfPermissions(
                        fragment.requireActivity(), *fineLocationPermissions
                    )
                ) {
                    // The receiver registered here is the one ConnectPrinterAndPrint unregisters
                    // after a successful connection.
                    fragment.bluetoothPrinterReceiver.registerDiscoveryReceiver(fragment.requireContext())
                    fragment.bluetoothEnableLauncher.launch(
                        Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                    )
                    return
                }
                // Without the permissions, neither discovery nor the enable request starts; only
                // this request with code 7 is made.
                fragment.requestPermissions(
                    fineLocationPermissions,
                    7
                )
            }
        } else {
            // No printer has been saved yet, a connection is required
            fragment.showBluetoothDialog()
        }
    }

}
