/*
 * Opens the phone dialer prefilled with the number held in the pair's second element, starting it
 * from the application context.
 */
package com.velmebex.express.operation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.velmebex.core.app.ExpressApplication

/**
 * 拨打电话
 */
class OperationClickListener(val data: Pair<String, String>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.second))
        // This flag is needed because the dialer is started from the application context, not from
        // an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val context: Context = ExpressApplication.instance!!
        context.startActivity(intent)
    }
}
