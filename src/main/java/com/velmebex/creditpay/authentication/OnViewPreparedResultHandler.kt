package com.velmebex.creditpay.authentication

import android.widget.Toast
import com.velmebex.creditpay.authentication.image.data.UploadImage
import com.velmebex.core.netx.SingleResult
import util.elseFailure
import app.util3.AppUtils.handleSingleSuccess
/**
 * Uploads whichever side was picked last: code 162 sends uriImage, any other code sends
 * uriBackImage.
 */
internal class OnViewPreparedResultHandler(private val fragment: FirstStepFragment) : (SingleResult) -> Unit {

    override fun invoke(result: SingleResult) {
        handleSingleSuccess(result) { _: Int, _: String, data: UploadImage ->
            if (fragment.lastRequestCode == 162) {
                fragment.imageViewModel.uploadImage(
                    fragment.getHostActivity(), fragment.uriImage, data
                )
            } else {
                fragment.imageViewModel.uploadImage(
                    fragment.getHostActivity(), fragment.uriBackImage, data
                )
            }
        }
        // On failure, shows the message and closes the loading dialog if one exists; the success
        // path leaves it open.
        elseFailure(result) { _: Int, msg: String ->
            Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
            fragment.loadingDialog?.dismiss()
        }

    }
}
