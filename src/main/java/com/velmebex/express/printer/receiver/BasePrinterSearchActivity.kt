/*
 * Hosts the printer connect dialog and runs the Bluetooth scan behind it. onCreate wires a
 * broadcast receiver whose listener adds each found printer to the dialog's adapter and re-enables
 * refresh when the scan ends. The search follows a fixed chain: permission result (code 1), then
 * the location check, then a request to turn Bluetooth on (code 272), and finally discovery in
 * onActivityResult. onDestroy unregisters the receiver and stops any scan. The lifecycle and
 * result callbacks are final, so subclasses supply only initViews.
 */
package com.velmebex.express.printer.receiver

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils
import org.jetbrains.anko.alert
import me.yokeyword.fragmentation.SupportActivity

abstract class BasePrinterSearchActivity : SupportActivity() {

    /**
     * Built on first use in onCreate; the same instance is registered there and unregistered in
     * onDestroy.
     */
    val mReceiver: BluetoothPrinterReceiver by lazy {
        BluetoothPrinterReceiver()
    }

    /**
     * Scanning needs a location provider, so when both are off the user is sent to location
     * settings instead of the Bluetooth request.
     */
    fun checkLocationService() {
        val context = ExpressApplication.instance!!
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

// 获取GPS信息
        val gps: Boolean = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

// 获取网络定位信息
        val network: Boolean = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Either provider is enough: with GPS off and network on, the code goes on to ask for
        // Bluetooth.
        if (!gps && !network) {
            // 请打开定位服务
            alert(
                getString(R.string.location_is_required_tip),
                null,
                openLocationSettings(this)
            ).show()
        } else {
            // 请求打开蓝牙，结果在 onActivityResult 中处理
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                272
            )
        }
    }

    /**
     * Used while the system will still show a rationale, that is, after a denial without "don't
     * ask again".
     */
    fun openLocationRequireDialog() {
        alert(
            getString(R.string.needLocationPermission),
            resources.getString(R.string.warning),
            openAppPermissionSettings(this)
        ).show()
    }

    /**
     * Only an accepted request with code 272 starts discovery; if the user declines to turn
     * Bluetooth on, no scan runs.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && 272 == requestCode) {
            // Found devices and the end of the scan arrive through mReceiver's broadcasts.
            BluetoothAdapter.getDefaultAdapter().startDiscovery()
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the one requestLocationPermission passes to the permission request.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkLocationService()
            } else {
                // When no rationale is offered, the user has refused for good, and only the app
                // settings page can grant the permission.
                if (PERMISSIONS.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                    openLocationRequireDialog()
                } else {
                    //一直拒绝了
                    alert(
                        resources.getString(R.string.location_is_required),
                        resources.getString(R.string.warning),
                        openAppPermissionSettings(this)
                    ).show()
                }
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建弹窗
        setContentView(R.layout.print_dialog_printer_connect)
        initViews()
        // Stops any scan left running before the receiver is registered; a new scan starts only
        // after Bluetooth is enabled.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()

        // Requires every subclass to be a PrinterConnectDialogActivity, because the listener
        // reaches that class's adapter and views.
        val context = this as PrinterConnectDialogActivity
        mReceiver.listener = object : BluetoothPrinterListener {
            override fun onPrinterSelected(printer: BluetoothPrinter) {
                // Posts to the UI thread before the adapter is changed.
                context.runOnUiThread {
                    // While the adapter is null, found printers are dropped.
                    context.printerAdapter?.addPrinter(printer)
                }
            }

            override fun onDisconnected() {
                // The scan has ended: a new one may be asked for, and what it found shows.
                context.findViewById<android.widget.TextView>(R.id.dialog_printer_connect_refresh).isEnabled = true
                context.updateLoadingState()
            }
        }
        // Registered after the listener is set, so the first broadcast already has somewhere to
        // go.
        mReceiver.registerDiscoveryReceiver(this)
    }

    abstract fun initViews()

    /**
     * The receiver is unregistered and the scan cancelled before super, so no broadcast reaches a
     * destroyed dialog.
     */
    final override fun onDestroy() {
        mReceiver.unregisterDiscoveryReceiver(this)
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0x00
    }
}
