/*
 * Shows a bottom-docked dialog that lists Bluetooth printers and returns the one the user taps.
 * The initViews override first requires BLUETOOTH_SCAN on Android 12 and later, and finishes with
 * a toast when it is missing. Otherwise it docks the window, disconnects VelmeBexPrinter and wires
 * a mode 0 PrinterConnectAdapter and the two PrinterConnectClickListener buttons. It then calls
 * requestLocationPermission. updateLoadingState swaps the spinner for the list once printerAdapter
 * holds any printer.
 */
package com.velmebex.express.printer.ui.bluetooth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import app.locale.LocaleHelper

import com.velmebex.express.R
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.receiver.BasePrinterSearchActivity
import com.velmebex.express.printer.receiver.requestLocationPermission

import androidx.core.content.ContextCompat

class PrinterConnectDialogActivity : BasePrinterSearchActivity() {
    var printerAdapter: PrinterConnectAdapter? = null
    var onlyLoadFlashToy = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase,LocaleHelper.getAppLocale()))

    }

    override fun initViews() {
        // The runtime BLUETOOTH_SCAN permission exists only from API 31 (S), so older versions
        // skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.BLUETOOTH_SCAN"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val string = getString(R.string.res_bluetooth_tips)
                Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
                // Returning before any wiring leaves printerAdapter null, and updateLoadingState
                // then treats the list as empty.
                this.finish()
                return
            }
        }
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Defaults to false when the extra is absent.
        onlyLoadFlashToy = intent.getBooleanExtra("is_only_load_flash_toy", false)
        // Drops any current printer connection before a new one is chosen.
        VelmeBexPrinter.disconnect()
        printerAdapter = PrinterConnectAdapter {
            // A tapped printer is returned under "device" with RESULT_OK, closing the dialog.
            setResult(RESULT_OK, Intent().putExtra("device", it))
            finish()
        }
        findViewById<RecyclerView>(R.id.dialog_printer_connect_rv).adapter = printerAdapter
        findViewById<RecyclerView>(R.id.dialog_printer_connect_rv).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // DEFAULT_VALUE makes the refresh control start a new search.
        findViewById<TextView>(R.id.dialog_printer_connect_refresh).setOnClickListener(
            PrinterConnectClickListener(this,
            DEFAULT_VALUE
        ))
        // DEFAULT_VALUE + 1 is not DEFAULT_VALUE, so the close icon finishes the dialog.
        findViewById<ImageView>(R.id.dialog_printer_connect_close).setOnClickListener(
            PrinterConnectClickListener(this,
            DEFAULT_VALUE +1
        ))
        // Refresh starts disabled while the first search runs, matching what tryAgain does on
        // later searches.
        findViewById<TextView>(R.id.dialog_printer_connect_refresh).setEnabled(false)
        requestLocationPermission()
    }

    /**
     * Hides the spinner and its label and shows the list once at least one printer is listed.
     * PrinterConnectClickListener.tryAgain shows them again.
     */
    fun updateLoadingState() {
        // A null adapter or null items counts as zero printers, leaving the spinner visible.
        if ((printerAdapter?.items?.size ?: 0) > 0) {
            findViewById<ProgressBar>(R.id.dialog_printer_connect_pb).setVisibility(View.GONE)
            findViewById<TextView>(R.id.dialog_printer_connect_pb_tv).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.dialog_printer_connect_rv).setVisibility(View.VISIBLE)
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The app locale is forced into the new configuration before super, so the dialog keeps
        // the in-app language.
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this,LocaleHelper.getAppLocale())
    }

}
