/*
 * Click handler that logs a content-select event and opens a PreViewImage on the host activity for
 * the fragment's uriImage, the front-side picture.
 */
package com.velmebex.creditpay.authentication

import app.util3.AppUtils
import com.velmebex.creditpay.dialog.PreViewImage
import com.velmebex.identity.widget.PhotoView

internal class FirstStepFrontPreviewClickListener(fragment: FirstStepFragment)
    : Function1<PhotoView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(imageView: PhotoView) {
        // The clicked PhotoView argument is never read.
        AppUtils.logContentSelect("money_click", "flm_verification_IDPhoto")
        PreViewImage(fragment.getHostActivity(), fragment.uriImage)
    }
}
