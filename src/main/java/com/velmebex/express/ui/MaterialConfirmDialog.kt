/*
 * Shows a centered confirmation dialog for signing for one material item as soon as it is
 * constructed. The init block inflates the action layout and fills the image, specification, piece
 * count, title, body and button texts. It then wires both buttons and calls the overridden show(),
 * which sizes and clears the window before display. Cancel only dismisses. The sign button calls
 * callback with null and then dismisses, so the callback runs while the dialog is still showing.
 */
package com.velmebex.express.ui

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import callback.DialogCallback
import com.bumptech.glide.Glide
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.service.MewMaterialItem
import com.velmebex.express.utils.setDebouncedClickListener
import me.yokeyword.fragmentation.SupportActivity

class MaterialConfirmDialog(activity: SupportActivity, item: MewMaterialItem, val callback: DialogCallback) : Dialog(activity, R.style.bootom_dialog) {

    override fun show() {
        // Window attributes are edited in place and assigned back so the gravity and size take
        // effect; if there is no window, nothing is changed.
        val window = window
        val lp = window?.attributes
        if (lp != null) {
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A transparent background leaves only the inflated layout drawn, and decor padding of 10
        // pixels per side keeps the full-width content off the screen edges.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(10, 0, 10, 0)
        window?.attributes = lp
        super.show()
    }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_material_action, null)
        val btLeft = view.findViewById<TextView>(R.id.bt_left)
        val btRight = view.findViewById<TextView>(R.id.bt_right)
        val logo = view.findViewById<ImageView>(R.id.material_logo)
        val desc = view.findViewById<TextView>(R.id.material_desc)
        val number = view.findViewById<TextView>(R.id.material_num)
        val title = view.findViewById<TextView>(R.id.ad_title)
        val content = view.findViewById<TextView>(R.id.ad_content)
        // Only the first URL is loaded. A null or empty material_urls passes null to load.
        Glide.with(activity).load(item.material_urls?.firstOrNull()).placeholder(2131231502).into(logo)
        desc.text = item.material_specification
        CommonHelper.setFormattedText(arrayOf<Any?>(item.num?.toString() ?: ""), 1, activity.getString(R.string.total_pieces), number)
        title.text = activity.getString(R.string.res_confirm_sign)
        content.text = activity.getString(R.string.please_check_material_detail_num_sign)
        btLeft.text = activity.getString(R.string.cancel)
        btRight.text = activity.getString(R.string.res_sign_action)
        btLeft.setDebouncedClickListener {
            dismiss()
        }
        btRight.setDebouncedClickListener {
            callback(null)
            dismiss()
        }
        show()
        setContentView(view)
    }
}
