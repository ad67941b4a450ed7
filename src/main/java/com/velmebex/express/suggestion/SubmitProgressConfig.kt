/*
 * Builds a configurer that stops a touch outside the given progress dialog from cancelling it.
 */
package com.velmebex.express.suggestion

import android.app.ProgressDialog

/**
 * 提交进度条配置
 **/
typealias SubmitProgressConfig = (dialog: ProgressDialog) -> Unit

fun SubmitProgressConfig(): SubmitProgressConfig = { dialog ->
    dialog.setCanceledOnTouchOutside(false)
}
