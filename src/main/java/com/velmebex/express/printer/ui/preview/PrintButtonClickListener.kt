/*
 * Handles the print button by one of three paths. If the printer version check fails, it prints
 * through the view model when printer info is saved, and otherwise opens the connect dialog. Below
 * Android 13 it copies the settings and asks for print permissions. From Android 13 on, it
 * searches for a Bluetooth device once location permissions are held, and otherwise requests them.
 */
package com.velmebex.express.printer.ui.preview

import android.os.Build
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import config.ConfigManager
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinter
import permissions.dispatcher.PermissionUtils
import kotlinx.coroutines.launch

class PrintButtonClickListener internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (TextView) -> Unit {

    override fun invoke(v: TextView) {
        if (!VelmeBexPrinter.checkPrinterVersion()) {
            if (ConfigManager.get(
                    BluetoothPrinter::class.java, "key_printer_info"
                ) != null
            ) {
                val viewModel = fragment.viewModel
                // The print work runs in the view model's scope, so it is tied to the view model
                // rather than to this listener.
                viewModel.viewModelScope.launch {
                    viewModel.printListData()
                }
            } else {
                fragment.openPrinterConnectDialog()
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            fragment.printData = fragment.printSetting
            fragment.requestPrintPermissions()
        } else {
            fragment.printData = fragment.printSetting
            val activity = fragment.requireActivity()
            val permissions = LOCATION_PERMISSIONS
            if (PermissionUtils.hasSelfPermissions(
                    activity, *permissions
                )
            ) {
                // printData was assigned just above from printSetting, so this needs
                // printSetting to be non-null.
                fragment.findBlueDeviceAndPrint(fragment.printData!!)
            } else {
                // Request code 12 keeps this result apart from code 13 used in PrintReportHandler.
                fragment.requestPermissions(permissions, 12)
            }
        }
    }
}
