/*
 * Click handler for the front of the ID card: it logs a content-select event, then opens the
 * fragment's photo pop for binding.photoFront, ignoring the clicked view.
 */
package com.velmebex.creditpay.authentication

import app.util3.AppUtils
import com.velmebex.identity.widget.PhotoView

internal class FirstStepFrontPhotoClickListener(fragment: FirstStepFragment)
    : Function1<PhotoView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(photoView: PhotoView) {
        AppUtils.logContentSelect("money_click", "flm_verification_frontID")
        fragment.showPhotoPop(fragment.binding.photoFront)
    }
}
