package com.velmebex.utils

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity

/**
 * 跳转设置页面
 */
fun SupportActivity.openAppSettings() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.data = Uri.fromParts("package", this.packageName, null)
    startActivity(intent)
}

/**
 * Only a showing dialog is dismissed, and any exception from dismiss is printed, not rethrown.
 */
fun Dialog.dismissSafely() {
    try {
        if (isShowing) {
            dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 默认的debounce时间是600ms
 */
fun View.clickWithDefaultTrigger(block: (View) -> Unit) {
    clickWithTrigger(600, block)
}


/**
 *  点击防抖, 防止快速点击
 */
fun View.clickWithTrigger(time: Long, block: (View) -> Unit) {
    // The delay lives in a view tag that ClickTriggerListener reads on each click; this listener
    // replaces any earlier click listener.
    setTag(R.id.view_tag_default_click_delay_key, time)
    setOnClickListener(ClickTriggerListener(this, block))
}
