/*
 * Callback that receives the parcel account type chosen in the dialog and, for a non-zero value,
 * shows a progress dialog and asks the problematic view model to verify the image code.
 */
package com.velmebex.express.main

import com.velmebex.problem.shipment.api.data.ImageVerifyBody
import org.jetbrains.anko.indeterminateProgressDialog

class ImageVerifyCodeListener(private val `$receiver`: DeliveryIndexFragment) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        // A value of zero ends the call without sending any request.
        if (it == 0) {
            return
        }
        // Any earlier progress dialog is dismissed before the new one is stored on the fragment,
        // so only one stays on screen.
        `$receiver`.progressDialog?.dismiss()
        `$receiver`.progressDialog = (`$receiver`.requireActivity()).indeterminateProgressDialog(
            "",
            null
        )
        // The mobile number comes from commonUser(), then kaUser(), and otherwise an empty string;
        // receiver is fixed at 1 and parcelAccountType carries the chosen value.
        `$receiver`.problematicViewModel.verifyImageCode(
            ImageVerifyBody(
                `$receiver`.userCacheService.commonUser()?.profile?.mobile
                    ?: `$receiver`.userCacheService.kaUser()?.profile?.mobile ?: "", receiver = 1, parcelAccountType = it
            )
        )
    }
}
