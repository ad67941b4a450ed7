/*
 * Resets the front ID photo so it can be taken again. It makes the fragment the front photo's pop
 * callback, tags the view with REQUEST_CODE_FRONT and sets input filters, all before the photo pop
 * opens.
 */
package com.velmebex.creditpay.authentication

import android.widget.TextView
import app.util3.AppUtils

internal class FirstStepReuploadClickListener(fragment: FirstStepFragment)
    : Function1<TextView, kotlin.Unit> {

    private val fragment: FirstStepFragment = fragment

    override fun invoke(viewClick: TextView) {
        fragment.binding.photoFront.popCallBack = fragment
        fragment.binding.photoFront.tag = FirstStepFragment.REQUEST_CODE_FRONT;
        // The same laserIdFilter is applied to both the ID number and laser ID fields.
        fragment.binding.includeMsg.idNumber.filters = fragment.laserIdFilter;
        fragment.binding.includeMsg.idLaserId.filters = fragment.laserIdFilter
        AppUtils.logContentSelect("money_click", "flm_verification_reupload")
        fragment.showPhotoPop(fragment.binding.photoFront)
    }
}
