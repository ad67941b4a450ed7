/*
 * Prints a receipt for one data item by building a bitmap and sending it to the printer. After a
 * successful send, it unregisters Bluetooth discovery and reports the printer's name, address and
 * a client id, tagged by printer family. After a failed send, it reads the printer status and
 * shows an alert naming either an opened cover or low resource. The loading indicator shown at the
 * start is dismissed on each branch.
 */
package com.velmebex.express.order.print

import android.provider.Settings
import android.text.TextUtils
import app.imaging.AppContextHolder
import com.velmebex.common.CommonHelper
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.R
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.print.PrintReportData
import config.ConfigManager
import kotlinx.coroutines.delay
import org.jetbrains.anko.support.v4.alert
import receipt.printReceipt
import com.velmebex.express.order.batch.PrintResultReceiptBuilder

internal suspend fun BasePrintOrderFragment.printReceiptWork(
    data: MeowResData,
) {
    showLoading()
    val bitmap = printOrderBiz.buildReceiptBitmap(requireContext(), data)
    if (bitmap != null) {
        val isSendCommandSuccess = VelmeBexPrinter.printReceipt(true, PrintResultReceiptBuilder(bitmap))

        if (isSendCommandSuccess) {
            //Report Print Record(打印小票成功后上报)
            bluetoothPrinter?.run {
                // Printers whose name contains FlashToy are also saved to config and reported with
                // the FlashToy tag; all other printers are reported as Alison.
                if (name.contains("FlashToy")) {
                    ConfigManager.save(this, "key_printer_info")
                    bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())

                    var clientId = ConfigManager.getString("client_id")
                    // When no client id is stored, it is replaced by the value from
                    // getSecureSettingAndStore, which reads ANDROID_ID.
                    if (TextUtils.isEmpty(clientId)) {
                        clientId =
                            CommonHelper.getSecureSettingAndStore(AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id")
                    }

                    orderViewModel.requestReport(
                        PrintReportData(name, clientId, address, "FlashToy")
                    )
                } else {
                    try {
                        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    var clientId = ConfigManager.getString("client_id")
                    if (TextUtils.isEmpty(clientId)) {
                        clientId =
                            CommonHelper.getSecureSettingAndStore(AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id")
                    }

                    orderViewModel.requestReport(
                        PrintReportData(name, clientId, address, "Alison")
                    )
                }
            }
            // After a successful send, the loading indicator stays up for three seconds before it
            // is dismissed.
            delay(3000)
            dismissLoading()
        } else {
            val isFlashToyName = VelmeBexPrinter.isFlashToyName(bluetoothPrinter?.name)
            // statusPair.first selects how second is decoded. When first is false, only 6 means
            // cover opened. When first is true, bit 2 decides: 3 and 2 == 2 gives cover opened,
            // while 4 and 2 == 0 gives low resource.
            val statusPair = VelmeBexPrinter.printerStatus(isFlashToyName)
            dismissLoading()
            updateSubmitEnabled()
            val title = if (!statusPair.first) {
                getString(if (statusPair.second == 6) R.string.device_cover_opened else R.string.device_low_resource)
            } else {
                getString(if ((statusPair.second and 2) == 2) R.string.device_cover_opened else R.string.device_low_resource)
            }

            alert(
                title, getString(R.string.printer_status_error)
            ) {
                positiveButton("${getString(R.string.confirm)}") {}
            }.show()
        }
    } else {
        // If no bitmap was built, only the loading indicator is hidden and no alert is shown.
        dismissLoading()
    }
}
