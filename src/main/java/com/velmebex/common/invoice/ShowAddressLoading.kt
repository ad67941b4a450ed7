/*
 * Shows a loading dialog while AddressManager.startActivity runs, then dismisses it.
 */
package com.velmebex.common.invoice

import app.dialog.LoadingDialog
import com.velmebex.express.address_lib.AddressManager

internal suspend fun showAddressLoading(fragment: EditInvoiceFragment) {
    val dialog = LoadingDialog(fragment.hostActivity)
    dialog.show()
    try {
        AddressManager.startActivity(281, fragment, false)
    } finally {
        // This also runs when startActivity throws or is cancelled.
        dialog.dismiss()
    }
}
