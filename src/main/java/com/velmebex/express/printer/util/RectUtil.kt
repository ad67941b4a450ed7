/*
 * Pools RectF and Rect objects in separate stacks so transform code can reuse them. An acquired
 * rectangle is always zeroed, whether it is new or reused. Release returns a rectangle for later
 * reuse, and clear empties both pools.
 */
package com.velmebex.express.printer.util

import android.graphics.Rect
import android.graphics.RectF

object RectUtil {

    private val mRectFStack = SynchronizedStack<RectF>()
    private val mRectStack = SynchronizedStack<Rect>()

    fun acquireRectF(): RectF {
        var rect = mRectFStack.pop()
        if (null == rect) {
            rect = RectF()
        } else {
            rect.set(0f, 0f, 0f, 0f)
        }
        return rect
    }

    fun acquireRect(): Rect {
        var rect = mRectStack.pop()
        if (null == rect) {
            rect = Rect()
        } else {
            rect.set(0, 0, 0, 0)
        }
        return rect
    }

    /**
     * A released rectangle is not reset until it is acquired again, so callers must stop using it
     * once it is released.
     */
    fun release(rect: RectF) {
        mRectFStack.push(rect)
    }

    fun release(rect: Rect) {
        mRectStack.push(rect)
    }

    fun clear() {
        mRectFStack.clear()
        mRectStack.clear()
    }
}
