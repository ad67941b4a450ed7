/*
 * Shows a loading dialog while the address manager screen is started for the fragment, and
 * dismisses it even if starting throws.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.address_lib.AddressManager
import app.dialog.LoadingDialog

internal suspend fun loadAddressManager(fragment: BatchDetailFragment) {
    val loadingDialog = LoadingDialog(fragment.requireActivity())
    loadingDialog.show()
    try {
        AddressManager.startActivity(281, fragment, false)
    } finally {
        loadingDialog.dismiss()
    }
}
