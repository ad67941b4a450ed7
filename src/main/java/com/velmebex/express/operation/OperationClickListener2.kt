package com.velmebex.express.operation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import handler.ApiResponse
import org.jetbrains.anko.alert
import kotlinx.coroutines.launch

class OperationClickListener2(val rt: RevisionTimeFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // For types 9 and 5 a warning is shown and nothing is submitted.
        if (rt.type == 9 || rt.type == 5) {
            val msg = rt.getString(R.string.change_delivery_time_warn_tips)
            rt.requireActivity().alert {
                message = msg
            }.show()
        } else {
            // pvOptions is lateinit, so initDayPicker must have run before this click.
            rt.pvOptions.returnData()
            // If the fragment has no activity, nothing is submitted. An accepted request (code 1)
            // closes the dialog and hands back to the list.
            rt.activity?.lifecycleScope?.launch {
                if ((rt.submitRenewal() as? ApiResponse)?.code == 1) {
                    rt.dismissAllowingStateLoss()
                    rt.callback?.invoke()
                }
            }
        }
    }
}
