package com.velmebex.creditpay.authentication

import app.util3.AppUtils
import com.velmebex.identity.widget.PhotoView
import kotlin.jvm.functions.Function1

internal class FirstStepInitListener3(fragment: FirstStepFragment)
    : Function1<PhotoView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    /**
     * Logs the front-ID tap, then passes frontPhoto to the shared photo handler.
     */
    override fun invoke(photoView: PhotoView) {
        AppUtils.logContentSelect("money_click", "flm_verification_frontID")
        fragment.onPhotoClicked(fragment.binding.frontPhoto)
    }
}
