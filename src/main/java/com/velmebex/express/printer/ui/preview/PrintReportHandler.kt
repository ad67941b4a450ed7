/*
 * Checks a list of printer report entries against the printer saved under key_printer_info. If an
 * entry matches both name and MAC address, it registers the discovery receiver and asks the system
 * to enable Bluetooth, or it first requests scan permissions. Any other outcome opens the connect
 * dialog.
 */
package com.velmebex.express.printer.ui.preview

import android.content.Intent
import config.ConfigManager
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.receiver.BluetoothPrinter
import permissions.dispatcher.PermissionUtils
class PrintReportHandler internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (Int, String?, List<PrintReportData>) -> Unit {
    override fun invoke(code: Int, message: String?, result: List<PrintReportData>) {
        val printer = ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info")
        // Without a saved printer, or with an empty report, the connect dialog opens, as it does
        // for a report with no match.
        if (printer == null || result.isEmpty()) {
            fragment.openPrinterConnectDialog()
            return
        }
        var flag = false
        var i = 0
        val len = result.size
        // Stops at the first entry whose name and address both match. For example, with a saved
        // printer A at address X, the entries [(B,X),(A,X)] match at i = 1.
        while (true) {
            if (i >= len) {
                break
            }
            if (result[i].printer_name == printer.name && result[i].mac_address == printer.address) {
                flag = true
                break
            }
            ++i
        }
        if (flag) {
            val activity = fragment.requireActivity()
            val permissions = SCAN_PERMISSIONS
            if (PermissionUtils.hasSelfPermissions(
                    activity, *permissions
                )
            ) {
                fragment.bluetoothPrinterReceiver.registerDiscoveryReceiver(fragment.requireContext())
                // The receiver is registered before the enable request, and request code 272 marks
                // that request's result.
                fragment.startActivityForResult(
                    Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 272
                )
            } else {
                // Code 13 keeps this result apart from code 12 used by the print button.
                fragment.requestPermissions(permissions, 13)
            }
        } else {
            fragment.openPrinterConnectDialog()
        }
    }
}
