/*
 * Connects the printer on an IO dispatcher and, only if the connect succeeds, unregisters the
 * discovery receiver and then requests location permission.
 */
package com.velmebex.express.order.batch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class DeviceFoundHandler(private val fragment: BaseBatchPrintFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The connect call runs in the caller's scope context combined with Dispatchers.IO.
        val result = withContext(scope.coroutineContext + Dispatchers.IO) {
            ConnectPrinterAction(fragment).invoke()
        }
        // On a false result nothing else runs, so the discovery receiver stays registered.
        if (result) {
            fragment.printerReceiver.unregisterDiscoveryReceiver(fragment.requireContext())
            LocationPermissions.requestLocationPermission(fragment)
        }
    }

}
