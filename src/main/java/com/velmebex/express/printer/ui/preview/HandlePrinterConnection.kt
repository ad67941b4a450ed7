/*
 * Connects the printer on the IO dispatcher. Only after a successful connection, with items in the
 * adapter, does it copy the print settings and request print permissions.
 */
package com.velmebex.express.printer.ui.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理打印机连接结果
 */
internal suspend fun PrintPreviewSeniorFragment.handlePrinterConnection() {
    // Execution resumes on the caller's dispatcher once the IO work returns its result.
    val connected = withContext(Dispatchers.IO) { connectPrinterOnIo() }
    if (!connected) {
        return
    }

    if (mAdapter.items.isEmpty()) {
        return
    }

    printData = printSetting
    requestPrintPermissions()
}
