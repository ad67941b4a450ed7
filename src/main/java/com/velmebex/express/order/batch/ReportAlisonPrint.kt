/*
 * After a 100 ms suspension, sends a print report tagged "Alison". It sends the report only if the
 * fragment's printedCount equals the size of its orderList. The report carries the printer's name
 * and address and a client id.
 */
package com.velmebex.express.order.batch

import android.provider.Settings
import android.text.TextUtils
import app.imaging.AppContextHolder
import com.velmebex.common.CommonHelper
import com.velmebex.express.printer.print.PrintReportData
import com.velmebex.express.printer.receiver.BluetoothPrinter
import config.ConfigManager
import kotlinx.coroutines.delay

// Reports the printer once every order of the batch has been printed.
internal suspend fun reportAlisonPrint(
        fragment: BaseBatchPrintFragment,
        printer: BluetoothPrinter
) {
    // The count check runs only after this pause, not at the moment of the call.
    delay(100)
    // Example: with 3 orders, a call that finds 2 printed sends nothing, and a call that finds 3
    // printed reports.
    if (fragment.printedCount == fragment.orderList.size) {
        val clientId = ConfigManager.getString("client_id")
        // When client_id is null or empty, the id comes from the Android ID through CommonHelper
        // instead.
        val clientId2 = if (TextUtils.isEmpty(clientId))
            CommonHelper.getSecureSettingAndStore(AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id")
        else
            clientId
        // An id that is still null is sent as an empty string.
        fragment.orderViewModel.requestReport(
                PrintReportData(printer.name, clientId2 ?: "", printer.address, "Alison")
        )
    }
}
