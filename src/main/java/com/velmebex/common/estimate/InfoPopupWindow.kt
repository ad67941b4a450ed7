/*
 * Builds a popup holding one text message and shows it as soon as it is constructed, so creating
 * an instance is the same as displaying it. The ImageView constructor positions the popup above
 * the view. The plain View constructor anchors it as a drop-down below the view. Both constructors
 * measure the inflated content before showing it, because the window sizes are WRAP_CONTENT.
 * Focusable plus outside-touchable lets a tap outside the popup dismiss it.
 */
package com.velmebex.common.estimate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.velmebex.express.R

import me.yokeyword.fragmentation.SupportActivity

class InfoPopupWindow : PopupWindow {
    // Shown centered above the given view
    constructor(text: String, activity: SupportActivity, view: ImageView) : super() {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_info_window, null)
        val tvMsg: TextView = contentView.findViewById<TextView>(R.id.info_msg)!!
        tvMsg.text = text
        setContentView(contentView)
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The content has no size until it has been measured. Measuring with UNSPECIFIED gives its
        // natural size, which the position math needs. For example, a view at x=100 with width 40
        // and content 120 wide gives x = 100 + 20 - 60 = 60, centered. The y value is the view's
        // top minus the content height, so the popup's bottom edge touches the view.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredHeight = contentView.measuredHeight
        val measuredWidth = contentView.measuredWidth
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        showAtLocation(view, Gravity.NO_GRAVITY, viewX + view.width / 2 - measuredWidth / 2, location[1] - measuredHeight)
    }

    // Shown as a drop-down centered below the given view
    constructor(info: String, activity: SupportActivity, view: View) : super(activity) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_price_info_window, null)
        val tvMsg: TextView = contentView.findViewById<TextView>(R.id.info_msg)!!
        tvMsg.text = info
        setContentView(contentView)
        // A transparent background drawable leaves all visible styling to the inflated layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredWidth = contentView.measuredWidth
        // This offset centers the popup under the anchor. For example, width 200 and content 120
        // give 40. Content wider than the anchor gives a negative offset that shifts the popup
        // left.
        val xOffset = (view.width - measuredWidth) / 2
        val yOffset = 0
        showAsDropDown(view, xOffset, yOffset)
    }


}
