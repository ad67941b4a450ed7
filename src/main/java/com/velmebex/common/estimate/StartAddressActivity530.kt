/*
 * Opens the address screen through AddressManager with 530. A loading dialog stays up until the
 * call returns, throws or is cancelled.
 */
package com.velmebex.common.estimate

import com.velmebex.express.address_lib.AddressManager
import app.dialog.LoadingDialog

internal suspend fun StandardPriceFragment.startAddressActivity530() {
    val dialog = LoadingDialog(hostActivity)
    dialog.show()
    try {
        AddressManager.startActivity(530, this, false)
    } finally {
        dialog.dismiss()
    }
}
