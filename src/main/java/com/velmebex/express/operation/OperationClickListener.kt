package com.velmebex.express.operation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import org.jetbrains.anko.alert
import kotlinx.coroutines.launch

/**
 * 拨打电话
 */
class OperationClickListener(val data: Pair<String, String>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only data.second is used, as the number after "tel:". ACTION_DIAL opens the dialer
        // without placing the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.second))
        // Needed because the dialer is started from the application context, not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val context: Context = ExpressApplication.instance!!
        context.startActivity(intent)
    }
}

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
            // If the fragment has no activity, nothing is submitted.
            rt.activity?.lifecycleScope?.launch { rt.submitRenewal() }
        }
    }
}
