/*
 * Runs one branch per call, picked by the action code fixed at construction: 0 shows a long toast,
 * 1 waits two seconds before clearing WebScanCodeFragment's delivery flag and resuming its
 * remoteView, 2 calls j0_2.f(), and any other value only reads a receiver field.
 */
package com.velmebex.core.net.extensions

import android.widget.Toast
import appholder.NativeLoader
import com.velmebex.express.R
import com.velmebex.express.web.scan.WebScanCodeFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.huawei.hms.locationSdk.j0_2

/**
 * Runs one of several actions, chosen by [action].
 */
class ActionRunnable(@JvmField val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                Toast.makeText(
                    NativeLoader.application.applicationContext,
                    R.string.network_is_unreachable,
                    Toast.LENGTH_LONG
                ).show()
            }
            1 -> {
                try {
                    // The sleep blocks whichever thread runs this; if it is interrupted, the
                    // exception is swallowed and the reset still happens.
                    Thread.sleep(2000)
                } catch (e: Exception) {
                }
                WebScanCodeFragment.resultDelivered = false
                if (null != WebScanCodeFragment.instance) {
                    WebScanCodeFragment.instance!!.remoteView.onResume()
                }
            }
            2 -> {
                j0_2.f()
            }
            else -> {
                // Only reads the field, which loads the receiver class
                AlarmManagerSchedulerBroadcastReceiver.a
            }
        }
    }
}
