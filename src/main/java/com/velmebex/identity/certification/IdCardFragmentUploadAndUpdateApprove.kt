/*
 * Uploads the two ID card photos in the same way as uploadAndApprove, but with no loading dialog,
 * and submits them through an update-approval request. Each upload that returns a non-empty object
 * key becomes an ImageInfo entry that pairs the generated key with that object key. The entries,
 * nationality category and certificate number are packed into one UpdateApproveBody. Only on
 * success is approveResult(true) reported before navigation.
 */
package com.velmebex.identity.certification

import android.text.TextUtils
import android.view.View
import com.velmebex.identity.data.ImageInfo
import com.velmebex.identity.data.UpdateApproveBody
import com.velmebex.identity.widget.PhotoView
import com.velmebex.identity.work.UploadParamWork
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.express.R

/**
 * 上传和识别核心方法
 */
suspend fun IdCardFragment.uploadAndUpdateApprove(
    preFixFront: String, frontPath: String, frontView: View,
    preFixBack: String, backPath: String, backView: View,
    nationalityCategory: Int
) {
    //上传到服务器 得到返回的key
    val frontKey = preFixFront + "${System.currentTimeMillis() / 1000}.jpg"
    val frontTrackId = frontView.getTag((frontView as PhotoView).id) as? String
    val frontObjectKey = UploadParamWork.uploadFile(frontKey, frontPath, frontTrackId)

    val backKey = preFixBack + "${System.currentTimeMillis() / 1000}.jpg"
    val backTrackId = backView.getTag((backView as PhotoView).id) as? String
    val backObjectKey = UploadParamWork.uploadFile(backKey, backPath, backTrackId)
    // The front key must be present; the back key is required only when cardType is 2.
    if (frontObjectKey == null) {
        showToast(getString(R.string.failed))
        return
    }
    if (cardType == 2 && backObjectKey == null) {
        showToast(getString(R.string.failed))
        return
    }
    val infos = mutableListOf<ImageInfo>()
    // Null and empty object keys are both left out of the list.
    if (!TextUtils.isEmpty(frontObjectKey)) {
        infos.add(ImageInfo(frontKey, frontObjectKey))
    }
    // When cardType is not 2 and the back upload returned null, the list holds only the front
    // entry.
    if (!TextUtils.isEmpty(backObjectKey)) {
        infos.add(ImageInfo(backKey, backObjectKey))
    }

    // The certificate number is read only when showInput is nonzero; otherwise it is sent as an
    // empty string.
    var certificatesId = ""
    if (showInput != 0) {
        certificatesId = (view?.findViewById<View>(R.id._certificates_num) as ClearImageEditText).text.toString().trim()
    }
    val parameter = UpdateApproveBody(nationalityCategory, certificatesId, infos)
    val approveRsp = UploadParamWork.updateApprove(parameter)
    if (approveRsp) {
        showToast(getString(R.string.commit_success))
        // A failed request only shows a toast and does not call approveResult.
        messageService.approveResult(true)
        if (arguments?.getBoolean("show_right_text_skip", false) == true) {
            messageService.skip(_mActivity)
        } else {
            messageService.afterSucceeded(_mActivity)
        }
    } else {
        showToast(getString(R.string.failed))
    }
}
