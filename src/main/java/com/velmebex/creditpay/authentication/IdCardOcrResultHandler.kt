/*
 * Handles the ID card OCR result by closing the loading dialog first, then passing the result to
 * the shared success and failure helpers. On success it marks the front side uploaded, refreshes
 * the photos, keeps the parsed data on the fragment and fills the message form from it. On failure
 * it shows an alert. The alert's reupload button reopens the photo popup for the side that
 * lastRequestCode names, so that field must still hold the side last picked.
 */
package com.velmebex.creditpay.authentication

import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
import com.velmebex.express.R
import org.jetbrains.anko.alert
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import app.util3.AppUtils.logContentSelect

internal class IdCardOcrResultHandler(private val fragment: FirstStepFragment) : (SingleResult<IdCardOcr>) -> Unit {
    override fun invoke(result: SingleResult<IdCardOcr>) {
        // The dialog is dismissed before either helper runs, so it closes whatever the outcome.
        fragment.loadingDialog?.dismiss()
        handleSingleSuccess(result) { code: Int, _: String?, data: IdCardOcr ->
            fragment.frontUploaded = true
            fragment.refreshPhotos()
            fragment.idCardOcr = data
            fragment.binding.includeMsg.run {
                idNumber.setText(data.idCard)
                thaiNameFirst.setText(data.thFirstName)
                thaiName.setText(data.thLastName)
                sex.text = data.sex
                idExpirationDate.text = data.idCardExpireDate
                idBirthday.text = data.birthDate
            }
        }
        handleSingleFailure(result) { code: Int, data: String? ->
            if (code == 200009) {
                if (fragment.context != null) {
                    logContentSelect("money_view", "flm_verification_occupied")
                    fragment.requireActivity().alert(data.orEmpty()) {
                        negativeButton(R.string.i_know) {
                            logContentSelect("money_click", "flm_verification_occupied_ok")
                        }
                    }.show()
                }
            } else {
                // Any other failure code shows a fixed parse-failure alert, and nothing is shown
                // when the fragment has no context.
                fragment.context?.run {
                    logContentSelect("money_view", "flm_verification_failToParse")
                    fragment.requireActivity().alert(getString(R.string.photo_failed_parsed)) {
                        positiveButton(R.string.re_upload) {
                            logContentSelect("money_click", "flm_verification_failToParse_reupload")
                            // Any value other than REQUEST_CODE_FRONT reopens the back-side photo
                            // view.
                            if (fragment.lastRequestCode == FirstStepFragment.REQUEST_CODE_FRONT) {
                                fragment.binding.photoFront.apply {
                                    popCallBack = fragment
                                    tag = FirstStepFragment.REQUEST_CODE_FRONT
                                }
                                fragment.showPhotoPop(fragment.binding.photoFront)
                            } else {
                                fragment.binding.photoAfter.apply {
                                    popCallBack = fragment
                                    tag = FirstStepFragment.REQUEST_CODE_BACK
                                }
                                fragment.showPhotoPop(fragment.binding.photoAfter)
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
