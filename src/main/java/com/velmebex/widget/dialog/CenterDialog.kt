/*
 * Dialog built with the bootom_dialog style; each show centres its window and sizes it to its
 * content.
 */
package com.velmebex.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.velmebex.express.R

class CenterDialog(context: Context) : Dialog(context, R.style.bootom_dialog) {
    override fun show() {
        super.show()
        // The changes are made after super.show(), and reassigning attributes pushes them to the
        // window.
        val window = window
        val p = window?.attributes
        p?.gravity = Gravity.CENTER
        p?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        p?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Zero decor padding lets the content reach the window edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = p
    }
}
