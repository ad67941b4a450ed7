/*
 * Base for print screens. It answers a permission result for request code 0 by checking that a
 * location provider is on. If the printer is not busy but Bluetooth is missing or off, or the
 * printer version check fails, it opens PrinterConnectDialogActivity for a result under code 546.
 * A returned device with a non-empty name goes to handleDeviceResult inside lifecycleScope.
 * permissionState records whether the single location-only retry has been used.
 */
package com.velmebex.express.printer.ui.print

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import app.text.PrintPreviewData
import kotlin.Pair
import org.jetbrains.anko.alert
import navigation.ActivityNavigator
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import com.velmebex.core.fragment.BaseFragment
import androidx.lifecycle.lifecycleScope
@RuntimePermissions
abstract class BasePrintFragment: BaseFragment()     {


    var printData: PrintPreviewData? = null

    /**
     * 0 before any denial; set to 1 on the first denial so that a second denial asks no more; set
     * back to 0 when a grant arrives.
     */
    var permissionState = 0

    //检查定位服务
    fun checkLocationService(): Boolean {
        val manager = ExpressApplication.instance!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProvider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Only when both GPS and network providers are off does it alert and return false; either
        // one being on is enough.
        if (!gpsProvider && !networkProvider) {
            val message = getString(R.string.location_is_required_tip)
            requireActivity().alert(
                message,
                null,
                LocationServiceCallback(this)
            ).show()
            return false
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 546 matches the code used when opening PrinterConnectDialogActivity below, so only that
        // activity's OK result is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 546) {
            val device = data?.getParcelableExtra<BluetoothPrinter>("device")
            // A missing device, or one with a null or empty name, is ignored with no feedback.
            if (device == null || device.name == null || device.name.isEmpty()) {
                return
            }
            lifecycleScope.launchWhenCreated(handleDeviceResult(this, device))
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                // verifyPermissions sees every grant result, so a single refusal takes the denial
                // branch.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    permissionState = 0
                    //检查定位服务
                    if (checkLocationService()) {
                        // While the printer is busy, nothing further is opened.
                        if (VelmeBexPrinter.busy) {
                            return
                        }
                        val adapter = BluetoothAdapter.getDefaultAdapter()
                        // When an adapter is present and enabled and the version check passes,
                        // nothing more happens here.
                        if (adapter == null || !adapter.isEnabled || !VelmeBexPrinter.checkPrinterVersion()) {
                            startActivityForResult(
                                ActivityNavigator.createIntent(
                                    requireActivity(),
                                    PrinterConnectDialogActivity::class.java,
                                    arrayOf<Pair<String, Any?>>()
                                ),
                                546
                            )
                        }
                    }
                    // Returns after any grant, even when the location check fails, so the retry
                    // branch runs only on denial.
                    return
                } else if (permissionState == 0) {
                    // On a first denial it asks once more, this time for location only.
                    permissionState = 1
                    requestPermissions(PrintPermissions.LOCATION_PERMISSIONS, 0)
                }
            }
        }
    }

}
