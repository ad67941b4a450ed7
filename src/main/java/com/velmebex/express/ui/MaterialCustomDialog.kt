/*
 * Shows a centered message dialog built from caller-supplied strings as soon as it is constructed.
 * The init block inflates the custom layout and sets the title, content and left-button text. It
 * hides each of those views whose string is null or empty, so a dialog given only content shows
 * just that text. The left button dismisses; the right button calls block with null, then
 * dismisses. The overridden show() sizes and clears the window before display.
 */
package com.velmebex.express.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import callback.DialogCallback
import com.velmebex.express.R
import com.velmebex.express.utils.setDebouncedClickListener
import me.yokeyword.fragmentation.SupportActivity

class MaterialCustomDialog(activity: SupportActivity, title: String? = null, content: String?, leftBtn: String?, val block: DialogCallback) : Dialog(activity, R.style.bootom_dialog) {

    override fun show() {
        // Same window setup as the other material dialogs: centered, full width, wrapped height,
        // transparent background and 10 pixels of side padding, applied by reassigning the edited
        // attributes.
        val window = window
        val lp = window?.attributes
        if (lp != null) {
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(10, 0, 10, 0)
        window?.attributes = lp
        super.show()
    }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_material_custom, null)
        val btLeft = view.findViewById<TextView>(R.id.bt_left)
        val btRight = view.findViewById<TextView>(R.id.bt_right)
        val titleTv = view.findViewById<TextView>(R.id.ad_title)
        val contentTv = view.findViewById<TextView>(R.id.ad_content)
        titleTv.text = title
        if (TextUtils.isEmpty(title)) {
            titleTv.visibility = View.GONE
        }
        contentTv.text = content
        if (TextUtils.isEmpty(content)) {
            contentTv.visibility = View.GONE
        }
        btLeft.text = leftBtn
        if (TextUtils.isEmpty(leftBtn)) {
            btLeft.visibility = View.GONE
        }
        btRight.text = null
        if (TextUtils.isEmpty(null)) {
            btRight.visibility = View.GONE
        }
        btLeft.setDebouncedClickListener {
            dismiss()
        }
        btRight.setDebouncedClickListener {
            block(null)
            dismiss()
        }
        show()
        setContentView(view)
    }
}
