package com.velmebex.creditpay.authentication

import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
import com.velmebex.express.R
import org.jetbrains.anko.alert
import com.velmebex.core.netx.SingleResult
import util.elseFailure
import app.util3.AppUtils.handleSingleSuccess
import util.logContentSelect

/**
 * The loading dialog is dismissed first, whatever the outcome. Success fills the form; failure
 * shows an alert.
 */
internal class IdCardOcrResultHandler(private val fragment: FirstStepFragment) : (SingleResult) -> Unit {
    override fun invoke(result: SingleResult) {
        fragment.loadingDialog?.dismiss()
        handleSingleSuccess(result) { code: Int, _: String, data: IdCardOcr ->
            fragment.frontUploaded = true
            fragment.refreshPhotos()
            fragment.idCardOcr = data
            fragment.binding.detail.run {
                // Parsed values overwrite whatever was already entered in these fields.
                idCardInput.setText(data.idCard)
                firstNameInput.setText(data.thFirstName)
                lastNameInput.setText(data.thLastName)
                sexText.text = data.sex
                expireDateText.text = data.idCardExpireDate
                birthDateText.text = data.birthDate
            }
        }
        elseFailure(result) { code: Int, data: String ->
            if (code == 200009) {
                // Skips the alert once the fragment is detached, since requireActivity() would
                // throw there.
                if (fragment.context != null) {
                    logContentSelect("money_view", "flm_verification_occupied")
                    fragment.requireActivity().alert(data) {
                        negativeButton(R.string.i_know) {
                            logContentSelect("money_click", "flm_verification_occupied_ok")
                        }
                    }.show()
                }
            } else {
                // The same detachment guard, and it gives getString a context.
                fragment.context?.run {
                    logContentSelect("money_view", "flm_verification_failToParse")
                    fragment.requireActivity().alert(getString(R.string.photo_failed_parsed)) {
                        positiveButton(R.string.re_upload) {
                            logContentSelect("money_click", "flm_verification_failToParse_reupload")
                            // Re-upload reopens the side picked last: 162 tags and reopens the
                            // front view, anything else the back view.
                            if (fragment.lastRequestCode == 162) {
                                fragment.binding.frontPhoto.apply {
                                    setPopCallBack(fragment)
                                    tag = 162
                                }
                                fragment.onPhotoClicked(fragment.binding.frontPhoto)
                            } else {
                                fragment.binding.backPhoto.apply {
                                    setPopCallBack(fragment)
                                    tag = 163
                                }
                                fragment.onPhotoClicked(fragment.binding.backPhoto)
                            }

                        }
                        negativeButton(R.string.cancel) {
                            logContentSelect("money_click", "flm_verification_failToParse_cancel")
                        }
                    }.show()

                }
            }
        }
    }
}
