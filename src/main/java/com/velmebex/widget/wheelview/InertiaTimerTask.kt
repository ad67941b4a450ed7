/*
 * Runs one fling step each time a Timer fires. The first run clamps velocityY to ±2000 and stores
 * it in currentVelocity. Every later run moves loopView.totalScrollX by one step, reduces the
 * speed by 20, and posts WHAT_INVALIDATE_LOOP_VIEW. Once the speed is 20 or less, it calls
 * cancelFuture and posts WHAT_SMOOTH_SCROLL. When looping is off, a step that reaches an end
 * bounces back.
 */
package com.velmebex.widget.wheelview

import java.util.TimerTask
import kotlin.math.abs

/**
 * @Description: InertiaTimerTask
 */
class InertiaTimerTask(val loopView: WheelView, val velocityY: Float) : TimerTask() {
    // Int.MAX_VALUE = 2147483647
    var currentVelocity: Float = Int.MAX_VALUE.toFloat()

    override fun run() {
        // Int.MAX_VALUE marks a task that has not run yet.
        if (currentVelocity == Int.MAX_VALUE.toFloat()) {

            if (abs(velocityY) > 2000f) {
                if (velocityY > 0) {
                    currentVelocity = 2000f
                } else {
                    currentVelocity = -2000f
                }
            } else {
                currentVelocity = velocityY
            }
        }
        if (abs(currentVelocity) >= 0f && abs(currentVelocity) <= 20f) {
            loopView.cancelFuture()
            loopView.messageHandler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL)
            return
        }
        // Example: a currentVelocity of 2000 gives dy = 20 pixels. Because dy is subtracted, a
        // positive velocity lowers totalScrollX.
        val dy = (currentVelocity * 10 / 1000).toFloat().toInt()
        loopView.totalScrollX -= dy
        //If looped mode is not enabled, the range must be limited
        if (!loopView.isLoop) {
            val itemHeight = loopView.itemHeight
            var top = -loopView.initPosition * itemHeight
            var bottom = (loopView.itemsCount - 1 - loopView.initPosition) * itemHeight
            // Within a quarter item of an end, that limit is moved to the position before this
            // step.
            if (loopView.totalScrollX - itemHeight * 0.25 < top) {
                top = (loopView.totalScrollX + dy).toFloat()
            } else if (loopView.totalScrollX + itemHeight * 0.25 > bottom) {
                bottom = (loopView.totalScrollX + dy).toFloat()
            }

            if (loopView.totalScrollX <= top) {
                // Setting 40 lets the decay below bring it to 20, so the next run stops and
                // smooth-scrolls.
                currentVelocity = 40f
                loopView.totalScrollX = top.toInt()
            } else if (loopView.totalScrollX >= bottom) {
                loopView.totalScrollX = bottom.toInt()
                currentVelocity = -40f
            }
        }

        // Speed falls by 20 each run, so 2000 stops after about 99 runs.
        currentVelocity = if (currentVelocity < 0) {
            currentVelocity + 20f
        } else {
            currentVelocity - 20f
        }

        loopView.messageHandler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW)
    }
}
