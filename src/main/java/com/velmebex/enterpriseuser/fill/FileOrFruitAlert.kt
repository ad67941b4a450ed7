/*
 * Sets up a tips dialog with a caller-supplied message and two choices. The first turns
 * groundPieceSwitch off and the second keeps it on. Both choices recompute the fee.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * 封装逻辑：显示文件或水果提示弹框
 */
internal class FileOrFruitAlert(private val fragment: BaseFillFragment, private val msg: String) : (AndroidAlertBuilder) -> Unit {
    override fun invoke(alert: AndroidAlertBuilder) {
        val title = fragment.getString(R.string.tips)
        alert.title = title
        alert.message = msg
        // Because the dialog cannot be cancelled, it can only be left through one of the two
        // buttons, and each button refreshes the fee.
        alert.isCancelable = false
        val confirmString = fragment.getString(R.string.confirm_cancel)
        alert.positiveButton(confirmString, FileOrFruitConfirmListener(fragment))
        val notCancelString = fragment.getString(R.string.not_cancel)
        alert.negativeButton(notCancelString, FileOrFruitNotCancelListener(fragment))
    }
}
