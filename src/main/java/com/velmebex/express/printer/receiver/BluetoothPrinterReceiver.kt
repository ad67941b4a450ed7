/*
 * Turns Bluetooth discovery broadcasts into printer events. Each found device whose name contains
 * one of four brand strings, and does not end in BLE, goes to the listener as a BluetoothPrinter.
 * The end of discovery is reported as onDisconnected. The registered flag pairs each registration
 * with at most one unregistration.
 */
package com.velmebex.express.printer.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable

class BluetoothPrinterReceiver : BroadcastReceiver() {

    /**
     * Set before registering so that unregisterDiscoveryReceiver knows a matching unregister call
     * is due.
     */
    var registered = false
    var listener: BluetoothPrinterListener? = null
    fun registerDiscoveryReceiver(context: Context) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Cancels any discovery already running when the receiver is registered.
        bluetoothAdapter.cancelDiscovery()
        registered = true
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        // From API 33 a registration can carry an export flag; this one is marked exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this@BluetoothPrinterReceiver, filter,Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(
                this@BluetoothPrinterReceiver,
                filter
            )
        }
    }

    fun unregisterDiscoveryReceiver(context: Context) {

        // Any exception here is caught and ignored, so a second call or a Bluetooth failure passes
        // quietly.
        try {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
            if (registered) {
                context.unregisterReceiver(this@BluetoothPrinterReceiver)
                registered = false
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Only the found and finished actions trigger anything; the state and connection-change
     * broadcasts in the filter fall through.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (BluetoothDevice.ACTION_FOUND == action) {
            val bDev =
                intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?
            if (bDev!= null) {
                // A device with a null name becomes the string "null", which matches no brand and
                // is dropped.
                val bddd = bDev.name.toString()
                if (bddd.contains("Alison") || bddd.contains("PeriPage") || bddd.contains("Paperang") || bddd.contains(
                        "FlashToy"
                    )
                ) {
                    // The check ignores case, so "PeriPage A6 ble" is skipped while "PeriPage A6"
                    // is passed on.
                    if (bddd.endsWith("BLE", true)) {
                        return
                    }
                    listener?.onPrinterSelected(BluetoothPrinter(bDev.name, bDev.address))
                }
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
            // Called when discovery finishes, whether or not any printer was found.
            listener?.onDisconnected()
        }
    }


}
