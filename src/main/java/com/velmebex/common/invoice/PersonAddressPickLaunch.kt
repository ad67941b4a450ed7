/*
 * Shows a loading dialog on the host activity, starts the address screen with request 281 for the
 * invoice form, and dismisses the dialog in a finally block even if starting throws.
 */
package com.velmebex.common.invoice

import com.velmebex.express.address_lib.AddressManager
import app.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Run as a coroutine block on the fragment's lifecycleScope by InvoiceApplyClickListener's kind 1.
 */
internal class PersonAddressPickLaunch(private val fragment: InvoiceApplyFragment) : suspend (CoroutineScope) -> Unit {
    // Keeps a loading dialog up until the address screen has been started
    override suspend fun invoke(scope: CoroutineScope) {
        val loadingDialog = LoadingDialog(InvoiceApplyFragment.getHostActivity(fragment))
        loadingDialog.show()
        try {
            AddressManager.startActivity(281, fragment, false)
        } finally {
            loadingDialog.dismiss()
        }
    }
}
