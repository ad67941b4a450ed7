/*
 * A FrameLayout whose touch interception and touch handling both return FrameLayout's own results,
 * so touches behave as in a plain FrameLayout.
 */
package com.velmebex.express.printer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import function.NoArgCallback
class PrinterFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): FrameLayout(context,attrs,defStyleAttr) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    fun setClickSelfCallback(block:NoArgCallback?){
    }

    /**
     * Two-argument constructor for XML inflation, passing 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
}
