/*
 * Click handler for the back of the ID card: it logs a content-select event, then asks the
 * fragment to open its photo pop for binding.photoAfter, ignoring the clicked view.
 */
package com.velmebex.creditpay.authentication

import app.util3.AppUtils
import com.velmebex.identity.widget.PhotoView

internal class FirstStepBackPhotoClickListener(fragment: FirstStepFragment)
    : Function1<PhotoView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(photoView: PhotoView) {
        AppUtils.logContentSelect("money_click", "flm_verification_back")
        fragment.showPhotoPop(fragment.binding.photoAfter)
    }
}
