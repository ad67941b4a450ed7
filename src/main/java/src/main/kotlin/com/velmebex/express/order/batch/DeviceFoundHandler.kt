package com.velmebex.express.order.batch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.withContext

class DeviceFoundHandler(private val fragment: BaseBatchPrintFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The connect call runs in the caller's scope context combined with g0_2.b.
        val result = withContext(scope.coroutineContext + g0_2.b) {
            ConnectPrinterAction(fragment).invoke()
        }
        // On a failed connect the discovery receiver stays registered.
        if (result) {
            fragment.printerReceiver.unregisterDiscoveryReceiver(fragment.requireContext())
            PrintBaseApp.requestLocationPermission(fragment)
        }
    }

}
