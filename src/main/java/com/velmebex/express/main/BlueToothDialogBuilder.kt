/*
 * Builds the content of a Bluetooth reminder dialog for DeliveryIndexFragment. It fills an Anko
 * AlertBuilder with a message, a Cancel button and a Settings button that opens the Bluetooth
 * settings screen.
 */
package com.velmebex.express.main

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.AlertBuilder

internal class BlueToothDialogBuilder(private val fragment: DeliveryIndexFragment) : (AlertBuilder<*>) -> Unit {
    override fun invoke(builder: AlertBuilder<*>) {
        with(builder) {
            message = fragment.getString(R.string.bluetooth_tips)
            // The negative handler is empty, so Cancel only closes the dialog.
            negativeButton(fragment.getString(R.string.cancel)) { _: DialogInterface -> }
            // The cast needs the hosting activity to be a SupportActivity, or it throws.
            positiveButton(fragment.getString(R.string.settings)) { _: DialogInterface ->
                ViewClickUtils.openBluetoothSettings(fragment.requireActivity() as me.yokeyword.fragmentation.SupportActivity)
            }
        }
    }
}
