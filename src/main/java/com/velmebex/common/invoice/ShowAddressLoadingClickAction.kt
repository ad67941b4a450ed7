/*
 * On a tab click, shows a loading dialog in the fragment's lifecycle scope while
 * AddressManager.startActivity runs.
 */
package com.velmebex.common.invoice

import app.dialog.LoadingDialog
import com.velmebex.express.address_lib.AddressManager
import com.velmebex.widget.tabview.TabView
import androidx.lifecycle.lifecycleScope

internal class ShowAddressLoadingClickAction(
    private val fragment: EditInvoiceFragment
) : (TabView) -> Unit {
    override fun invoke(it: TabView) {
        // The block waits until the lifecycle is at least CREATED, and it is cancelled with the
        // scope.
        fragment.lifecycleScope.launchWhenCreated {
            val dialog = LoadingDialog(fragment.hostActivity)
            dialog.show()
            try {
                AddressManager.startActivity(281, fragment, false)
            } finally {
                // Because it is in finally, the dialog closes on exceptions as well.
                dialog.dismiss()
            }
        }
    }
}
