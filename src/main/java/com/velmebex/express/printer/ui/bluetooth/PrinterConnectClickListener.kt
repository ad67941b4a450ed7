/*
 * Handles clicks for the printer dialog's refresh and close controls. The action passed in decides
 * the result: DEFAULT_VALUE restarts the search, and any other value closes the dialog. The
 * activity is held so the handler can reach its views.
 */
package com.velmebex.express.printer.ui.bluetooth

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velmebex.express.R
import com.velmebex.express.printer.receiver.requestLocationPermission

//点击监听
class PrinterConnectClickListener(
    private val activity: PrinterConnectDialogActivity,
    private val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            PrinterConnectDialogActivity.DEFAULT_VALUE -> tryAgain()
            else -> close()
        }
    }

    /**
     * Shows the spinner and its label and disables refresh. It sets the list INVISIBLE, which
     * keeps its layout space. It then calls requestLocationPermission, the same call initViews
     * uses to start.
     */
    private fun tryAgain() {
        activity.apply {
            findViewById<ProgressBar>(R.id.dialog_printer_connect_pb).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.dialog_printer_connect_pb_tv).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.dialog_printer_connect_refresh).setEnabled(false)
            findViewById<RecyclerView>(R.id.dialog_printer_connect_rv).setVisibility(View.INVISIBLE)
            requestLocationPermission()
        }
    }

    private fun close() {
        activity.apply {
            this.finish()
        }
    }
}
