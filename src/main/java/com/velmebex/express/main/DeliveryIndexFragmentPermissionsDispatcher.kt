@file:JvmName("DeliveryIndexFragmentPermissionsDispatcher")

package com.velmebex.express.main

import permissions.dispatcher.PermissionUtils

/**
 * The deliver menu's Bluetooth requests: DeliveryMenuClickListener asks with 9 (print label) and
 * 10 (batch print), DeliveryIndexOnViewPrepared7 with 11 (image-text print), each with its own
 * BluetoothPermissions array.
 */
private const val REQUEST_LAUNCHPRINTORDER = 9

private const val REQUEST_OPENBATCHPRINT = 10

private const val REQUEST_OPENIMAGETEXTPRINT = 11

fun DeliveryIndexFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val permissions = when (requestCode) {
        REQUEST_LAUNCHPRINTORDER -> BluetoothPermissions.bluetoothPermissions
        REQUEST_OPENBATCHPRINT -> BluetoothPermissions.bluetoothPermissionsCopy
        REQUEST_OPENIMAGETEXTPRINT -> BluetoothPermissions.bluetoothPermissionsBackup
        else -> return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        when (requestCode) {
            REQUEST_LAUNCHPRINTORDER -> launchPrintOrder()
            REQUEST_OPENBATCHPRINT -> openBatchPrint()
            else -> openImageTextPrint()
        }
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        // After a denial, no rationale means the user chose not to be asked again.
        showBluetoothNeverAskDialog()
    } else {
        showBluetoothDeniedDialog()
    }
}
