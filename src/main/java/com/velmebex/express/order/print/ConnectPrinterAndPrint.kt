/*
 * Connects the fragment's selected printer and, only when that succeeds, stops listening for
 * Bluetooth discovery and moves on to printing behind a permission check.
 */
package com.velmebex.express.order.print

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class ConnectPrinterAndPrint(
    val fragment: BasePrintOrderFragment,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The connection runs on the IO dispatcher, then resumes in the caller's context for the
        // fragment calls below.
        val result = withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
            ConnectSelectedPrinter(fragment).invoke(this)
        }
        // A failed connection leaves the discovery receiver registered and prints nothing.
        if (result) {
            fragment.bluetoothPrinterReceiver.unregisterDiscoveryReceiver(fragment.requireContext())
            fragment.prePrintReceiptWithPermissionCheck()
        }
    }
}
