package com.velmebex.express.printer.ui.print

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.velmebex.express.R
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.AlertBuilder

/**
 * The location-off prompt's buttons: confirm opens the system location settings, cancel closes it.
 */
internal class LocationServiceCallback(
    private val fragment: BasePrintFragment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.positiveButton(R.string.confirm_text) {
            fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        builder.negativeButton(R.string.cancel) {}
    }
}

/**
 * The printer picked in the connect dialog is connected off the main thread.
 */
internal fun handleDeviceResult(
    fragment: BasePrintFragment,
    device: BluetoothPrinter
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        VelmeBexPrinter.connectDevice(device)
    }
}
