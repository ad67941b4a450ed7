/*
 * Uploads the front and back ID card photos, then sends the returned object keys to an approval
 * request and routes the user onward based on the result. Each upload key is the given prefix plus
 * the current Unix time in seconds and ".jpg". The track id for each upload comes from the view's
 * tag, stored under that view's own id. A loading dialog is shown first and dismissed on each
 * early return and at the end.
 */
package com.velmebex.identity.certification

import android.view.View
import com.velmebex.identity.widget.PhotoView
import com.velmebex.identity.work.UploadParamWork
import com.velmebex.widget.dialog.LoadingDialog
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.express.R

/**
 * 上传和识别核心方法
 */
suspend fun IdCardFragment.uploadAndApprove(
    loadingDialog: LoadingDialog,
    preFixFront: String, frontPath: String, frontView: View,
    preFixBack: String, backPath: String, backView: View,
    nationalityCategory: Int
) {
    loadingDialog.show()
    //上传到服务器 得到返回的key
    val frontKey = preFixFront + "${System.currentTimeMillis() / 1000}.jpg"
    // A missing or non-String tag gives a null track id, which is passed on to uploadFile as is.
    val frontTrackId = frontView.getTag((frontView as PhotoView).id) as? String
    val frontObjectKey = UploadParamWork.uploadFile(frontKey, frontPath, frontTrackId)

    // The time is read again here, so the front and back keys can differ if a second passes
    // between them; with prefix "b/" at 1234 seconds the key is "b/1234.jpg".
    val backKey = preFixBack + "${System.currentTimeMillis() / 1000}.jpg"
    val backTrackId = backView.getTag((backView as PhotoView).id) as? String
    val backObjectKey = UploadParamWork.uploadFile(backKey, backPath, backTrackId)
    // Both uploads finish before either result is checked, so a front failure is only reported
    // after the back upload has also run.
    if (frontObjectKey == null) {
        showToast(getString(R.string.failed))
        loadingDialog.dismiss()
        return
    }
    // A null back key is accepted unless cardType is 2, and in that case an empty string is sent
    // in its place.
    if (cardType == 2 && backObjectKey == null) {
        showToast(getString(R.string.failed))
        loadingDialog.dismiss()
        return
    }
    var certificatesId = ""
    // The certificate number is read only when showInput is nonzero; otherwise an empty string is
    // sent.
    if (showInput != 0) {
        certificatesId = (view?.findViewById<View>(R.id._certificates_num) as ClearImageEditText).text.toString().trim()
    }
    val arguments = arguments
    // getInt returns 0 for an absent key, so customerType is null only when the fragment has no
    // arguments.
    val customerType: Int? = arguments?.getInt("customer_type")
    val approveRsp = UploadParamWork.approve(
        frontObjectKey, backObjectKey ?: "", nationalityCategory, certificatesId, customerType,customer_mobile
    )
    if (approveRsp) {
        showToast(getString(R.string.commit_success))
        // On success, openCodFlag sends the flow to openCod; otherwise the show_right_text_skip
        // argument chooses skip over afterSucceeded.
        if (!openCodFlag) {
            if (arguments?.getBoolean("show_right_text_skip", false) == true) {
                messageService.skip(_mActivity)
            } else {
                messageService.afterSucceeded(_mActivity)
            }
        } else {
            messageService.openCod(this)
        }
    } else {
        showToast(getString(R.string.failed))
    }
    loadingDialog.dismiss()
}
