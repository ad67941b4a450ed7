/*
 * Connects to the fragment's chosen printer on the IO dispatcher, then goes on in the caller's
 * context. If the upgrade flag was set, it shows a "printer not supported" alert; if not, it asks
 * for location permission. A failed connection ends the call with no dialog.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import com.velmebex.express.order.VelmeBexPrinter
import org.jetbrains.anko.alert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AndroidAlertBuilder
import kotlinx.coroutines.Dispatchers

internal suspend fun CoroutineScope.checkPrinterAfterResult(fragment: BaseBatchPrintFragment) {
    // fragment.printer must be non-null here, or the !! throws NullPointerException.
    val connected = withContext(coroutineContext + Dispatchers.IO) {
        VelmeBexPrinter.connectDevice(fragment.printer!!)
    }

    if (connected) {
        // Read and clear the one-shot upgrade flag
        val hasNeedUpgrade = VelmeBexPrinter.needsUpgrade
        // The flag is cleared before the branch, so a later check does not show the same warning
        // again.
        VelmeBexPrinter.needsUpgrade = false
        if (hasNeedUpgrade) {
            fragment.requireActivity().alert {
                val builder = this as AndroidAlertBuilder
                val content = fragment.getString(R.string.printer_not_support)
                builder.message = content
                val confirmText = fragment.getString(R.string.confirm)
                builder.positiveButton(confirmText) {}
            }.show()
            // Returning here skips the location permission request for an unsupported printer.
            return
        }
        LocationPermissions.requestLocationPermission(fragment)
    }

}
