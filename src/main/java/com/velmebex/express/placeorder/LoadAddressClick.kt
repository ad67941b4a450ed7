/*
 * Launches a coroutine on the fragment's lifecycleScope that runs once the fragment is at least
 * created. It shows a loading dialog, calls AddressManager.startActivity with 20002 and this
 * fragment, and then dismisses the dialog.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import com.velmebex.express.address_lib.AddressManager
import com.velmebex.widget.tabview.UserTabView

class LoadAddressClick(
    private val fragment: BasePlaceOrderFragment,
) : (UserTabView) -> Unit {
    override operator fun invoke(it: UserTabView) {
        fragment.lifecycleScope.launchWhenCreated {
            val activity = fragment.requireActivity()
            val loadingDialog = LoadingDialog(activity)
            loadingDialog.show()
            try {
                AddressManager.startActivity(
                    20002,
                    fragment,
                    false
                )
            } finally {
                // Dismissal sits in finally, so the loading dialog is closed even if starting the
                // address screen throws.
                loadingDialog.dismiss()
            }
        }
    }
}
