package com.velmebex.creditpay.authentication

import android.text.TextUtils
import com.velmebex.creditpay.authentication.credit.data.LivingBody
import com.velmebex.express.R
import com.velmebex.express.utils.initialized
import com.megvii.meglive_sdk.listener.DetectCallback
import com.megvii.meglive_sdk.listener.PreCallback
import app.dialog.LoadingDialog
import org.jetbrains.anko.support.v4.toast

/**
 * Serves as both the pre-detection and the detection listener; each step's outcome is reported
 * through the fragment.
 */
class MegLiveCallback(private val fragment: BiopsyFragment) : PreCallback, DetectCallback {
    override fun onPreStart() {}

    override fun onPreFinish(token: String?, errorCode: Int, errorMessage: String?) {
        // 1000 is the SDK's success code
        if (errorCode == 1000) {
            // The shared flag is set only when the pre-step succeeds, and before detection starts:
            // the app's component factory builds the SDK's detect screen only once it is set.
            initialized = true
            fragment.megLiveManager.setVerticalDetectionType(0)
            fragment.megLiveManager.startDetect(MegLiveCallback(fragment))
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                // A null or empty error message shows nothing.
                fragment.toast(errorMessage ?: "")
            }
        }
    }

    override fun onDetectFinish(token: String?, errorCode: Int, errorMessage: String?, result: String?) {
        if (errorCode == 1000) {
            val dialog = LoadingDialog(fragment.requireActivity())
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            fragment.loadingDialog = dialog
            fragment.viewModel.verifyLivingBody(
                LivingBody(
                    result!!, token!!
                )
            )
        } else {
            // Every failure code shows the same failure text; errorMessage is not shown here.
            fragment.toast(R.string.face_failed)
        }
    }
}
