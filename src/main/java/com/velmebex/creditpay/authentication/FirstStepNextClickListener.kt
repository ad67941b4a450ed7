/*
 * Handles the Next button of the first verification step. It refuses to go on until an ID card has
 * been recognised, then compares the recognised values with what the user typed to build a
 * modified flag. If the fragment holds a config item, it shows a blocking loading dialog and hands
 * a UserCertificationBody built from the form fields, the pending name and value and the selected
 * address to the view model for saving. With no config item, nothing happens after the log call.
 */
package com.velmebex.creditpay.authentication

import android.widget.Button
import android.widget.Toast
import app.dialog.LoadingDialog
import app.util3.AppUtils
import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.authentication.credit.data.UserCertificationBody
import com.velmebex.express.R

internal class FirstStepNextClickListener(fragment: FirstStepFragment)
    : Function1<Button, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(button: Button) {
        // With no recognition result there is nothing to compare against, so the user is only told
        // the photo failed to parse.
        if (fragment.idCardOcr == null) {
            val context = fragment.requireActivity()
            Toast.makeText(context, R.string.photo_failed_parsed, Toast.LENGTH_SHORT).show()
            return
        }
        AppUtils.logContentSelect("money_click", "flm_verification_next")
        val idCardOcr = fragment.idCardOcr ?: return

        // "1" when the user edited any field recognised from the ID card
        val isModify =
            (idCardOcr.idCard != fragment.binding.includeMsg.idNumber.text.toString().trim())
                    || (idCardOcr.idCardExpireDate != fragment.binding.includeMsg.idExpirationDate.text.toString().trim())
                    || (idCardOcr.thFirstName != fragment.binding.includeMsg.thaiNameFirst.text.toString().trim())
                    || (idCardOcr.thLastName != fragment.binding.includeMsg.thaiName.text.toString().trim())
                    || (idCardOcr.birthDate != fragment.binding.includeMsg.idBirthday.text.toString().trim())
        // For example, OCR idCard "1234" and a field holding " 1234 " trim to equal, but a changed
        // birthday alone gives "1".
        val isModifyStr = if (isModify) "1" else "0"

        val configItem = fragment.configItem
        if (configItem != null) {//保存用户认证信息
            val hostActivity = fragment.getHostActivity()
            // The dialog is kept on the fragment rather than in a local and cannot be closed by
            // touching outside it.
            fragment.loadingDialog = LoadingDialog(hostActivity).apply {
                setCanceledOnTouchOutside(false)
                show()
            }

            // pendingName and pendingValue must already be set, or the !! throws before the save
            // starts. A missing selected address sends empty district and postal codes.
            fragment.viewModel.saveCertification(
                UserCertificationBody(
                    fragment.binding.includeMsg.idNumber.text.toString(),
                    fragment.binding.includeMsg.idExpirationDate.text.toString(),
                    fragment.pendingName!!,
                    fragment.binding.includeMsg.idLaserId.text.toString(),
                    CommonHelper.getTrimmedText(fragment.binding.includeMsg.thaiName),
                    fragment.binding.includeMsg.thaiNameFirst.text.toString(),
                    fragment.binding.includeMsg.idBirthday.text.toString(),
                    configItem.id.toInt(),
                    isModifyStr,
                    fragment.binding.includeMsg.detailAddress.text.toString(),
                    fragment.selectedAddress?.district_code ?: "",
                    fragment.pendingValue!!,
                    "",
                    fragment.selectedAddress?.postal_code ?: "",
                )
            )
        }
    }
}
