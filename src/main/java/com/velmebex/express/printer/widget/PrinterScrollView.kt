/*
 * A ScrollView whose touch overrides return ScrollView's own results, so scrolling and
 * interception behave as in a plain ScrollView.
 */
package com.velmebex.express.printer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import function.NoArgCallback
class PrinterScrollView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : ScrollView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
        }
        return super.onTouchEvent(event)
    }

    fun setClickSelfCallback(block:NoArgCallback?){
    }

    /**
     * Two-argument constructor for XML inflation, passing 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
}
