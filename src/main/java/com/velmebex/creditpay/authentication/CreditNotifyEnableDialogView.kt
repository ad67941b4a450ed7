/*
 * Builds a LinearLayout whose child views come from inflating one layout resource when it is
 * constructed.
 */
package com.velmebex.creditpay.authentication

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velmebex.express.R

class CreditNotifyEnableDialogView(context: Context) : LinearLayout(context) {
    init {
        // Passing true for attachToRoot adds the inflated views straight into this LinearLayout,
        // so no addView call follows.
        LayoutInflater.from(context).inflate(R.layout.credit_notify_enable_dialog_layout, this, true)
    }

}
