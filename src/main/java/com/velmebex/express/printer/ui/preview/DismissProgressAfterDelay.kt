/*
 * Shows a progress dialog and waits five seconds. If no Bluetooth devices have appeared by then,
 * it opens the printer connect dialog before dismissing the progress dialog.
 */
package com.velmebex.express.printer.ui.preview

import kotlinx.coroutines.delay

internal suspend fun PrintPreviewSeniorFragment.dismissProgressAfterDelay() {
    PrintPreviewSeniorFragment.showProgressDialog(this)
    delay(5000L)
    if (bluetoothDeviceList.value.isEmpty()) {
        openPrinterConnectDialog()
    }
    progressDialog?.dismiss()
}
