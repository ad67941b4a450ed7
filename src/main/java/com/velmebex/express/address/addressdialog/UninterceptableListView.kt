/*
 * A ListView that, on every touch event it receives, asks its parent not to intercept touches, so
 * the list keeps the gesture inside a scrolling container.
 */
package com.velmebex.express.address.addressdialog

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

class UninterceptableListView : ListView {
    /**
     * Only the attribute-set constructor exists, so the view is meant to be inflated from layout
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    //不让父布局拦截触摸事件
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }
}
