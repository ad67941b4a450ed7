/*
 * A ViewPager whose swipe paging can be switched off: while noScroll is true, it passes touches
 * through without acting on them; otherwise ViewPager handles them as usual.
 */
package com.velmebex.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    @JvmField
    var noScroll = false

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (noScroll) {
            // Not intercepting leaves the gesture with the child pages.
            return false
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (noScroll) {
            // Returning false declines the gesture, so it goes back up to the parent views.
            return false
        } else {
            return super.onTouchEvent(ev)
        }
    }
}
