/*
 * Builds a centered, full-width confirmation dialog that shows itself as soon as it is
 * constructed. The right button runs the caller's callback and then closes the dialog, while the
 * left button only closes it. The init block wires both buttons, calls the overridden show() to
 * size the window, and only then attaches the inflated layout.
 */
package com.velmebex.express.settings

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import me.yokeyword.fragmentation.SupportActivity

/**
 * 警告dialog
 */
class AddressEntryOriginP(context: SupportActivity, val callback: () -> Unit) : Dialog(context, R.style.bootom_dialog) {

    /**
     * The window attributes are applied before super.show(), so the dialog opens at full width
     * with wrap-content height, a transparent background and 10-pixel side padding.
     */
    override fun show() {
        val window = window
        val wl = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(10, 0, 10, 0)
        window?.attributes = wl
        super.show()
    }

    init {
        // Inflate with the constructor's context, not the dialog's themed one
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_warnl, null)
        val btLeft = view.findViewById<TextView>(R.id.bt_left)
        val btRight = view.findViewById<TextView>(R.id.bt_right)
        ViewClickUtils.setClickListener(btLeft, 600L) { dismiss() }
        ViewClickUtils.setClickListener(btRight, 600L) {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            callback()
            dismiss()
        }
        // Creating an instance is enough to display the dialog, and the layout is attached only
        // after it is already visible.
        this.show()
        setContentView(view)
    }
}
