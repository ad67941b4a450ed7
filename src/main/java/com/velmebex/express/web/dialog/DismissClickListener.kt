/*
 * Click listener that dismisses the given popup window; mode 0 and every other mode lead to the
 * same dismiss call.
 */
package com.velmebex.express.web.dialog

import android.view.View
import android.widget.PopupWindow

internal class DismissClickListener(val popWindow: PopupWindow, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> popWindow.dismiss()
            else -> popWindow.dismiss()
        }
    }
}
