/*
 * Logs the reupload click, then picks the photo view that matches the fragment's lastRequestCode.
 * It makes the fragment that view's popup callback, tags the view with the side's request code and
 * calls showPhotoPop on it.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import app.util3.AppUtils.logContentSelect

internal class ReuploadClickListener(private val fragment: FirstStepFragment) :
    Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        logContentSelect("money_click", "flm_verification_failToParse_reupload")
        // 162 is the request code of the front photo, 163 that of the back photo
        if (fragment.lastRequestCode == FirstStepFragment.REQUEST_CODE_FRONT) {
            fragment.binding.photoFront.apply {
                // Both values are reassigned on every click, so the view carries this fragment and
                // the current side's code whenever showPhotoPop runs.
                popCallBack = fragment
                tag = FirstStepFragment.REQUEST_CODE_FRONT
            }
            fragment.showPhotoPop(fragment.binding.photoFront)
        } else {
            fragment.binding.photoAfter.apply {
                popCallBack = fragment
                tag = FirstStepFragment.REQUEST_CODE_BACK
            }
            fragment.showPhotoPop(fragment.binding.photoAfter)
        }
    }
}
