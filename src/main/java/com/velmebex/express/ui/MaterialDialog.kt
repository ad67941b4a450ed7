/*
 * Shows a centered card describing one material item, with a cancel and an action button, as soon
 * as it is constructed. It inflates the same action layout as the confirmation dialog but fills
 * only the image, specification and count. Title, body and button texts stay as the layout defines
 * them. Cancel dismisses; the action button calls callback with null first and then dismisses.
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
import com.velmebex.express.R
import com.velmebex.express.service.MewMaterialItem
import com.velmebex.express.utils.setDebouncedClickListener
import me.yokeyword.fragmentation.SupportActivity

class MaterialDialog(activity: SupportActivity, item: MewMaterialItem, val callback: DialogCallback) : Dialog(activity, R.style.bootom_dialog) {

    override fun show() {
        // Attributes are changed in place and reassigned so centering, full width and wrap height
        // apply; a null window skips all of it.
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
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_material_action, null)
        val btLeft = view.findViewById<TextView>(R.id.bt_left)
        val btRight = view.findViewById<TextView>(R.id.bt_right)
        val logo = view.findViewById<ImageView>(R.id.material_logo)
        val desc = view.findViewById<TextView>(R.id.material_desc)
        val number = view.findViewById<TextView>(R.id.material_num)
        // Only the first URL is loaded. A null or empty list passes null.
        Glide.with(activity).load(item.material_urls?.firstOrNull()).placeholder(2131231502).into(logo)
        desc.text = item.material_specification
        // The piece count fills the total_pieces format string, e.g. num 3 passes "3"; a null num
        // passes an empty string.
        number.text = String.format(activity.getString(R.string.total_pieces), item.num?.toString() ?: "")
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
