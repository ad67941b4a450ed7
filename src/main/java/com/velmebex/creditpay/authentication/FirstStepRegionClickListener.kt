/*
 * Opens the address picker screen for the fragment with REQUEST_ADDRESS_PICKER as its request
 * code. The work runs in the fragment's lifecycle scope once it is at least created, with a
 * loading dialog shown around the start call.
 */
package com.velmebex.creditpay.authentication

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import com.velmebex.express.address_lib.AddressManager

internal class FirstStepRegionClickListener(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(p1: TextView) {
        fragment.lifecycleScope.launchWhenCreated {
            val loadingDialog = LoadingDialog(fragment.getHostActivity())
            loadingDialog.show()
            // The finally block dismisses the dialog even if starting the picker throws.
            try {
                AddressManager.startActivity(FirstStepFragment.REQUEST_ADDRESS_PICKER, fragment)
            } finally {
                loadingDialog.dismiss()
            }
        }
    }
}
