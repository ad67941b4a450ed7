/*
 * A LinearLayout that inflates notify_enable_dialog_layout into itself when constructed, so it
 * holds that layout's views as its children.
 */
package com.velmebex.express.main.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velmebex.express.R

/**
 * 通知权限开启提示对话框
 */
class NotifyEnableDialogView(context: Context) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.notify_enable_dialog_layout, this, true)
    }

}
