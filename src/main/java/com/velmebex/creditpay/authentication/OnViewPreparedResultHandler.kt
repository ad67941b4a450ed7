/*
 * Reacts to a SingleResult<UploadImage>. On success it hands imageViewModel the URI of the side
 * that lastRequestCode names, front or back, together with the returned data. On failure it shows
 * the message in a toast and closes the loading dialog.
 */
package com.velmebex.creditpay.authentication

import android.widget.Toast
import com.velmebex.creditpay.authentication.image.data.UploadImage
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
internal class OnViewPreparedResultHandler(private val fragment: FirstStepFragment) : (SingleResult<UploadImage>) -> Unit {

    override fun invoke(result: SingleResult<UploadImage>) {
        handleSingleSuccess(result) { _: Int, _: String?, data: UploadImage ->
            if (fragment.lastRequestCode == FirstStepFragment.REQUEST_CODE_FRONT) {
                fragment.imageViewModel.upLoadImage(
                    fragment.getHostActivity(), fragment.uriImage, data
                )
            } else {
                fragment.imageViewModel.upLoadImage(
                    fragment.getHostActivity(), fragment.uriBackImage, data
                )
            }
        }
        handleSingleFailure(result) { _: Int, msg: String? ->
            Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
            // Only the failure path closes the dialog here, so on success it stays open while the
            // upload runs.
            fragment.loadingDialog?.dismiss()
        }

    }
}
