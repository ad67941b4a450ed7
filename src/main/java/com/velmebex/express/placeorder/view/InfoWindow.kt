/*
 * Builds a popup holding one text message and shows it at once, above the anchor view and centred
 * horizontally. Constructing an instance is enough to display it.
 */
package com.velmebex.express.placeorder.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.velmebex.express.R

class InfoWindow(info: String, context: Context, view: View) : PopupWindow() {
    init {
        //使用LayoutInflater的from方法并调用inflate（）来为PopWindow填充布局
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_info_window, null)
        // The !! throws if the inflated layout has no info_msg view.
        val tv_msg: TextView = contentView.findViewById<TextView>(R.id.info_msg)!!
        //给tv_msg赋值 并通过setcontentView将contentView关联到PopWindow中
        tv_msg.text = info
        this.contentView = contentView

        // Because the popup is not focusable, it does not take input focus from the screen behind
        // it.
        isFocusable = false
        isOutsideTouchable = true

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        height = WindowManager.LayoutParams.WRAP_CONTENT

        // The window is WRAP_CONTENT and not yet shown, so the content is measured without
        // constraints here to learn its size before it is placed.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popWindowHeight: Int = contentView.measuredHeight
        val popWindowWidth: Int = contentView.measuredWidth

        //显示在view正上方并水平居中
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // With NO_GRAVITY the offsets count from the screen's top-left. For example, an anchor at
        // x=100 with width 200 and top 500, and a 120x80 popup, gives x=100+100-60=140 and
        // y=500-80=420.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0]+view.width/2 - popWindowWidth/2, location[1] - popWindowHeight)
    }
}
