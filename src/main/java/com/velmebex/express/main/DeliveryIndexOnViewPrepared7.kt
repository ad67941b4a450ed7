/*
 * Click handler for image-text printing that branches on the Android version. On Android 12 and
 * later it opens printing through the fragment only once the Bluetooth permissions are granted,
 * and otherwise asks for them. On older versions it disconnects the printer when
 * checkPrinterVersion is true, reports an analytics event, records the time and starts
 * PrintMainActivity directly.
 */
package com.velmebex.express.main

import android.content.Intent
import android.os.Build
import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.ui.PrintMainActivity
import config.ConfigManager
import permissions.dispatcher.PermissionUtils

internal class DeliveryIndexOnViewPrepared7(private val `$receiver`: DeliveryIndexFragment) : (TextView) -> Unit {
    override operator fun invoke(it: TextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ needs the Bluetooth runtime permissions before printing
            if (PermissionUtils.hasSelfPermissions(`$receiver`.requireActivity(),
                    *BluetoothPermissions.bluetoothPermissionsBackup)
            ) {
                `$receiver`.openImageTextPrint()
            } else {
                // Request code 11 comes back in the fragment's onRequestPermissionsResult, which
                // has to use the same code to resume printing.
                `$receiver`.requestPermissions(BluetoothPermissions.bluetoothPermissionsBackup, 11)
            }
        } else {
            if (VelmeBexPrinter.checkPrinterVersion()) {
                VelmeBexPrinter.disconnect()
            }
            HomeLogReporter.reportWithAccount("A03007_Image_Text_Printing", null, null)
            // The time is stored as epoch milliseconds converted to a string.
            ConfigManager.put("image_text_print_time", System.currentTimeMillis().toString())
            `$receiver`.startActivity(Intent(`$receiver`.requireActivity(), PrintMainActivity::class.java))
        }
    }
}
