package com.velmebex.express.order.batch

import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.indeterminateProgressDialog
import kotlinx.coroutines.delay

internal suspend fun BaseBatchPrintFragment.delayThenDismissProgress() {
    // Dismiss any earlier dialog first, because progressDialog tracks only one.
    progressDialog?.let { ViewClickUtils.dismissSafely(it) }
    val activity = requireActivity()
    val dialog = activity.indeterminateProgressDialog("", null).apply {
        // Neither outside touches nor back close it, so it lasts the whole delay.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
    progressDialog = dialog
    // Keep the blocking progress dialog up for five seconds, then check whether any printer was found
    try {
        delay(5000L)
        if (bluetoothDeviceList.isEmpty()) {
            showPrinterConnectDialog()
        }
    } finally {
        progressDialog?.dismiss()
    }
}
