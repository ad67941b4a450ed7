/*
 * Confirm handler for a dialog that ignores the dialog argument. It calls pvOptions.returnData
 * first and then submits the renewal in the activity's lifecycleScope, so nothing is launched when
 * the fragment has no activity. On code 1 it closes the fragment, fires its optional callback and
 * shows an alert on the top activity.
 */
package com.velmebex.express.operation

import android.content.DialogInterface
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import handler.ApiResponse
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert

class RenewalConfirmCallback(private val fragment: RevisionTimeFragment) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        fragment.pvOptions.returnData()
        fragment.activity?.lifecycleScope?.launch {
            val response = fragment.submitRenewal() as? ApiResponse
            // A null from the safe cast, or any code other than 1, is ignored without feedback.
            if (response?.code == 1) {
                fragment.dismiss()
                fragment.callback?.invoke()
                ExpressApplication.instance().mTopActivity?.apply {
                    alert {
                        message = ExpressApplication.instance().mTopActivity?.getString(R.string.you_have_changed_time) ?: ""
                        positiveButton(ExpressApplication.instance().mTopActivity?.getString(R.string.confirm) ?: "") {}
                    }.show()
                }
            }
        }
    }
}
