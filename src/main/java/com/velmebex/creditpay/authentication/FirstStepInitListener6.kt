package com.velmebex.creditpay.authentication

import android.widget.TextView
import app.util3.AppUtils
import kotlin.jvm.functions.Function1

internal class FirstStepInitListener6(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(viewClick: TextView) {
        // The callback, tag and input filters are set before onPhotoClicked, so they are in place
        // when reuploadPhoto is handled.
        fragment.binding.reuploadPhoto.popCallBack = fragment
        fragment.binding.reuploadPhoto.tag = 162;
        fragment.binding.detail.idNumber.filters = fragment.laserIdFilter;
        fragment.binding.detail.contactNumber.filters = fragment.contactFilter
        AppUtils.logContentSelect("money_click", "flm_verification_reupload")
        fragment.onPhotoClicked(fragment.binding.reuploadPhoto)
    }
}
