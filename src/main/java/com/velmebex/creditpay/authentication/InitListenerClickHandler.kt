package com.velmebex.creditpay.authentication

import android.widget.TextView
import util.logContentSelect

/**
 * Re-arms the front photo view and the ID and name input filters, then hands that view to
 * onPhotoClicked.
 */
internal class InitListenerClickHandler(private val fragment: FirstStepFragment) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        fragment.binding.frontPhoto.apply {
            setPopCallBack(fragment)
            tag = 163
        }
        fragment.binding.detail.idCardInput.setFilters(fragment.laserIdFilter)
        fragment.binding.detail.nameInput.setFilters(fragment.nameFilter)
        logContentSelect("money_click", "flm_verification_reupload")
        fragment.onPhotoClicked(fragment.binding.frontPhoto)
    }
}
