/*
 * After suspending 100 ms, reports the printer under the tag "FlashToy", but only when
 * printedCount has reached the orderList size. The client id comes from config, or from the
 * Android ID when none is set.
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
internal suspend fun reportFlashToyPrint(
        fragment: BaseBatchPrintFragment,
        printer: BluetoothPrinter
) {
    // The comparison below happens after this delay, not when the function is entered.
    delay(100)
    // A partly printed batch, for example 4 of 5, sends no report.
    if (fragment.printedCount == fragment.orderList.size) {
        val clientId = ConfigManager.getString("client_id")
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the Android ID.
        val clientId2 = if (TextUtils.isEmpty(clientId))
            CommonHelper.getSecureSettingAndStore(AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id")
        else
            clientId
        // A null id becomes an empty string in the report.
        fragment.orderViewModel.requestReport(
                PrintReportData(printer.name, clientId2 ?: "", printer.address, "FlashToy")
        )
    }
}
