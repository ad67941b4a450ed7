/*
 * A full-screen dialog that shows the image at uri in a ZoomImageView. It closes from the close
 * icon or an outside tap, and creating it displays it at once.
 */
package com.velmebex.creditpay.dialog

import android.app.Dialog
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import com.velmebex.express.R
import com.velmebex.widget.image.ZoomImageView
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

class PreViewImage(activity: SupportActivity, uri: Uri) : Dialog(activity, R.style.credit_dialog) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_pre_view_layout, null)
        val _closeImg = view.findViewById<ImageView>(R.id._close_img)
        val _preImage = view.findViewById<ZoomImageView>(R.id._pre_image)
        // The image is loaded from the given uri before the dialog is shown.
        _preImage.setImageURI(uri)

        _closeImg.clickWithTrigger(600L) {
            dismiss()
        }

        show()
        setContentView(view)
    }

    override fun show() {
        // Unlike the sibling dialogs, this one writes the window attributes before calling
        // super.show().
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(true)
        super.show()
    }
}
