/*
 * Ignores its TextView argument and sets the front photo view's popup to report to the fragment
 * under the back-side request code. It then sets the ID number and Thai name filters, logs the
 * click and opens the popup.
 */
package com.velmebex.creditpay.authentication

import android.widget.TextView
import app.util3.AppUtils.logContentSelect

internal class FirstStepReuploadBackClickListener(private val fragment: FirstStepFragment) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        fragment.binding.photoFront.apply {
            popCallBack = fragment
            tag = FirstStepFragment.REQUEST_CODE_BACK
        }
        fragment.binding.includeMsg.idNumber.setFilters(fragment.laserIdFilter)
        fragment.binding.includeMsg.thaiName.setFilters(fragment.thaiNameFilter)
        logContentSelect("money_click", "flm_verification_reupload")
        fragment.showPhotoPop(fragment.binding.photoFront)
    }
}
