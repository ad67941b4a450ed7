/*
 * Runs one settling step each time a Timer fires. Each step moves loopView.totalScrollX by a tenth
 * of the offset still remaining, and always by at least one pixel in that direction. After each
 * step it posts WHAT_INVALIDATE_LOOP_VIEW. When at most one pixel remains, it calls cancelFuture
 * and posts WHAT_ITEM_SELECTED. An Int.MAX_VALUE in realTotalOffset marks a task that has not
 * started.
 */
package com.velmebex.widget.wheelview

import java.util.TimerTask
import kotlin.math.abs

/**
 * @Description: SmoothScrollTimerTask
 */
class SmoothScrollTimerTask(val loopView: WheelView, var offset: Int) : TimerTask() {
    var realTotalOffset: Int = Int.MAX_VALUE
    var realOffset: Int = 0

    override fun run() {
        if (realTotalOffset == Int.MAX_VALUE) {
            realTotalOffset = offset
        }
        //把要滚动的范围细分成10小份,按10小份单位来重绘
        realOffset = (realTotalOffset.toFloat() * 0.1f).toInt()

        // Example: a remainder of 7 gives 0.7, truncated to 0, then forced to 1, so small
        // remainders still shrink. An offset of 25 steps by 2, leaving 23.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1
            } else {
                realOffset = 1
            }
        }

        if (abs(realTotalOffset) <= 1) {
            loopView.cancelFuture()
            loopView.messageHandler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED)
        } else {
            loopView.totalScrollX += realOffset
            //If looped mode is not enabled, the range must be limited
            if (!loopView.isLoop) {
                val itemHeight = loopView.itemHeight
                val top = -loopView.initPosition * itemHeight
                val bottom = (loopView.itemsCount - 1 - loopView.initPosition) * itemHeight
                // Without looping, a step that reaches an end is undone, and the task ends as a
                // selection.
                if (loopView.totalScrollX <= top || loopView.totalScrollX >= bottom) {
                    loopView.totalScrollX = loopView.totalScrollX - realOffset
                    loopView.cancelFuture()
                    loopView.messageHandler.sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED)
                    return
                }
            }
            loopView.messageHandler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW)
            // The remaining offset is reduced only after a step that was kept.
            realTotalOffset -= realOffset
        }
    }
}
