/*
 * Builds the custom view of the delivery-time change alert. It inflates the shared modify-dialog
 * layout against the current activity, then sets its title and background image. It also wires the
 * close icon to dismiss the dialog held in the shared reference.
 */
package com.velmebex.common

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class ModifyDeliveryTimeDialogAlert(
    private val fragment: HomeFragment,
    private val dialog: Ref.ObjectRef<DialogInterface?>
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        // Throws if the application instance or its tracked current activity is null.
        val currentActivity = ExpressApplication.instance!!.currentActivity!!
        val inflate = View.inflate(currentActivity, R.layout.view_modify_dialog_layout, null)
        val modifyDialogTitle =
            inflate.findViewById<TextView>(R.id.modify_title)
        modifyDialogTitle.text =
            fragment.resources.getString(R.string.change_delivery_time_operate)

        val modifyDialogBg = inflate.findViewById<ImageView>(R.id.bg_modify_picture)
        // 对话框背景图资源
        modifyDialogBg.setImageResource(2131231152)
        val imgClose = inflate.findViewById<ImageView>(R.id.btn_close)
        // While the shared reference is null, the close tap does nothing.
        imgClose.setOnClickListener { dialog.element?.dismiss() }
        (alert as AndroidAlertBuilder).customView = inflate
    }

}
