/*
 * Connects to the printer on the IO dispatcher. On success, it stops listening for discovery,
 * copies the print settings into printData and asks for print permissions. On failure, nothing
 * happens.
 */
package com.velmebex.express.printer.ui.preview

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindDeviceResultHandler internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) {
    suspend fun run() {
        val isSuccess = withContext(coroutineContext + Dispatchers.IO) {
            ConnectPrinterTask(fragment).run()
        }
        if (isSuccess) {
            fragment.bluetoothPrinterReceiver.unregisterDiscoveryReceiver(fragment.requireContext())
            fragment.printData = fragment.printSetting
            fragment.requestPrintPermissions()
        }
    }
}
