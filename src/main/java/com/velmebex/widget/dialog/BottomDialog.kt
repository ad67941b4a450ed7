package com.velmebex.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.velmebex.express.R

/**
 * CenterDialog's twin for pickers: the window sits at the bottom of the screen at full width.
 */
class BottomDialog(context: Context) : Dialog(context, R.style.bootom_dialog) {
    override fun show() {
        super.show()
        val window = window
        val p = window?.attributes
        p?.gravity = Gravity.BOTTOM
        p?.width = ViewGroup.LayoutParams.MATCH_PARENT
        p?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = p
    }
}
