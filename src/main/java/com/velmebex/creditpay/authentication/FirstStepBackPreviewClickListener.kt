/*
 * Click handler that logs a content-select event and opens a PreViewImage on the host activity for
 * the fragment's uriBackImage.
 */
package com.velmebex.creditpay.authentication

import app.util3.AppUtils
import com.velmebex.creditpay.dialog.PreViewImage
import com.velmebex.identity.widget.PhotoView

internal class FirstStepBackPreviewClickListener(fragment: FirstStepFragment)
    : Function1<PhotoView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(photoView: PhotoView) {
        // This is the same label the front preview listener logs, so the two previews are not told
        // apart here.
        AppUtils.logContentSelect("money_click", "flm_verification_IDPhoto")
        PreViewImage(fragment.getHostActivity(), fragment.uriBackImage)
    }
}
