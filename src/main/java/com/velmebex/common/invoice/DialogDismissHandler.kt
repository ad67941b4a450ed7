/*
 * Gives dialog buttons a click callback that does nothing.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface

/**
 * 弹窗按钮空事件
 */
object DialogDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
    }
}
