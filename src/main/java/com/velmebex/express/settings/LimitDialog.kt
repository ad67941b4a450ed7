/*
 * Shows a bottom-anchored, full-width dialog titled with the given item. It holds a switch preset
 * from check and a tip line whose text and colour follow the switch. The constructor inflates the
 * layout, wires the listeners and calls show() itself, so creating an instance is enough to
 * display it. Cancel only dismisses; save dismisses and then passes the switch's current state to
 * the callback.
 */
package com.velmebex.express.settings

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Switch

import androidx.core.content.ContextCompat

import com.velmebex.express.R
import com.velmebex.utils.clickWithTrigger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LimitDialog(
    context: Context,
    item: String,
    check: Boolean,
    callback: (Boolean) -> Unit,
    themeResId: Int = R.style.bootom_dialog
) : Dialog(context, themeResId) {

    private val mCallback: (Boolean) -> Unit = callback

    var mContext = context

    private val cancel: TextView
    private val save: TextView
    private val title: TextView
    private val managerLimit: Switch
    private val tips: TextView

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_limit_layout, null)
        cancel = contentView.findViewById(R.id.dl_cancel)
        save = contentView.findViewById(R.id.dl_save)
        title = contentView.findViewById(R.id.manager_title)
        managerLimit = contentView.findViewById(R.id.switch_manager)
        tips = contentView.findViewById(R.id.dl_tips)
        title.text = item
        // The change listener is attached only later in initListener, so the starting tip text and
        // colour must be set here by hand to match check.
        if (check) {
            managerLimit.isChecked = true
            tips.text = context.getString(R.string.open_disagree_not_continue_service)
            tips.setTextColor(ContextCompat.getColor(context, R.color.color_606266))
        } else {
            managerLimit.isChecked = false
            tips.text = context.getString(R.string.close_disagree_not_continue_service)
            tips.setTextColor(ContextCompat.getColor(context, R.color.color_e020))
        }
        initListener()
        setContentView(contentView)
        show()
    }

    private fun initListener() {
        cancel.clickWithTrigger {
            dismiss()
        }
        save.clickWithTrigger {
            dismiss()
            // The callback runs after dismiss and gets the switch's current state, which can
            // differ from check: with check=true, toggling off and then saving passes false.
            mCallback.invoke(managerLimit.isChecked)
        }
        managerLimit.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tips.text = context.getString(R.string.open_disagree_not_continue_service)
                tips.setTextColor(ContextCompat.getColor(context, R.color.color_606266))
            } else {
                tips.text = context.getString(R.string.close_disagree_not_continue_service)
                tips.setTextColor(ContextCompat.getColor(context, R.color.color_e020))
            }

            // Reports the toggle to the Sensors analytics SDK as a click on the switch.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    /**
     * Window attributes are set before super.show() so the dialog opens at the bottom at full
     * width; the transparent background and zero decor padding remove the theme's default inset.
     */
    override fun show() {
        val window = window
        val params = window?.attributes
        params?.apply {
            this.gravity = Gravity.BOTTOM
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        super.show()
    }
}
