/*
 * Shows a popup with one tappable text just above a given view, centred horizontally on that view.
 * Tapping the text runs the callback and closes the popup. All the work happens in the
 * constructor, so creating the object displays the popup at once.
 */
package com.velmebex.express.placeorder.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity

/**
 * 在指定控件上方居中显示的操作弹窗
 */
class ActionPopWindow(
    text:String,
    context: SupportActivity,
    popView: View,
    private val callback: () -> Unit
): PopupWindow() {

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.action_pop_window_layout, null)
        val actionP = view.findViewById<TextView>(R.id.action_p)!!
        actionP.text  = text
        actionP.setOnClickListener {
            callback.invoke()
            dismiss()
        }
        contentView = view

        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size even though
        // it is not attached yet.
        view.measure(0, 0)
        val icPriceViewHeight = view.measuredHeight
        // This local width shadows the popup's MATCH_PARENT width. It is used only to centre the
        // popup, for example: view at x 100 with width 200, popup width 120, gives x 100 + 100 -
        // 60 = 140.
        val width = view.measuredWidth

        // 获取需要在其上方显示的控件的位置
        val location = IntArray(2)
        popView.getLocationOnScreen(location)
        val popViewX = location[0]

        // 在控件上方显示
        showAtLocation(popView, Gravity.NO_GRAVITY,
            popViewX + popView.width / 2 - width / 2,  // 居中
            location[1] - icPriceViewHeight)
    }
}
