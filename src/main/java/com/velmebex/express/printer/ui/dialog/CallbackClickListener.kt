/*
 * Click listener that runs one of the owner dialog's optional callbacks, chosen by kind. Kind 0
 * runs crop, 1 runs close, and any other value runs confirm. A null callback is skipped.
 */
package com.velmebex.express.printer.ui.dialog

import android.view.View

class CallbackClickListener(private val owner: PrintImageOpDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                owner.mCropCallback?.invoke()
            }
            1 -> {
                owner.mCloseCallback?.invoke()
            }
            else -> {
                owner.mConfirmCallback?.invoke()
            }
        }
    }
}
