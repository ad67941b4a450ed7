/*
 * Runs repeatedly on a wheel's scheduled executor after a fling, moving the scroll offset one step
 * per run and notifying the wheel's handler. The constructor puts Int.MAX_VALUE in the
 * working-speed field as a marker, and the first run replaces it with the start speed capped at
 * ±2000. When the working speed reaches 20 or less, the task cancels itself through the wheel's
 * cancelFuture. A bounce sets the speed to ±40, so the fling ends two runs later.
 */
package app.wheelview

import android.view.View
import com.velmebex.widget.wheelview.WheelView
import java.util.TimerTask
import kotlin.math.abs

/* Fling task for the wheel views:
   - kind 0: WheelView; the starting speed is in initialVelocity, the current one in velocity.
   - kind 1: pickerview WheelView; the starting speed is in velocity, the current one in initialVelocity.
   Each run slows the wheel by 20, bounces at the ends unless the wheel loops,
   and posts 1000 while scrolling and 2000 once settled.
*/
class WheelScrollTask : TimerTask {
    val kind: Int
    val view: View
    var initialVelocity = 0f
    var velocity = 0f

    override fun run() {
        when (kind) {
        0 -> {
            val initial = initialVelocity
            val wheel = view as WheelView
            // Runs on the first call only. For example, a start speed of -3500 becomes -2000, and
            // 800 stays 800.
            if (velocity == Int.MAX_VALUE.toFloat()) {
                if (abs(initial) > 2000f) {
                    velocity = if (initial > 0f) 2000f else -2000f
                } else {
                    velocity = initial
                }
            }
            // A speed within ±20 ends the fling: the future is cancelled, 2000 is posted, and the
            // offset does not move on this run.
            if (abs(velocity) >= 0f && abs(velocity) <= 20f) {
                wheel.cancelFuture()
                wheel.handler.sendEmptyMessage(2000)
            } else {
                // The step is velocity / 100 truncated toward zero: 2000 moves 20 and 150 moves 1.
                // Subtracting it means a positive speed lowers totalScrollX.
                val vel = (velocity * 10f / 1000f).toInt()
                wheel.totalScrollX -= vel
                if (!wheel.cyclic) {
                    var itemHeightD: Float = wheel.itemHeight
                    // For example, initPosition 2, itemHeight 50 and 10 items give top -100 and
                    // bottom 350.
                    var top: Float = -wheel.initPosition * itemHeightD
                    var bottom: Float = ((wheel.itemsCount - 1) - wheel.initPosition) * itemHeightD
                    // Within a quarter item of a bound, that bound is moved to the offset before
                    // this step. If the step went toward it, the check below puts the offset back
                    // and bounces.
                    if (wheel.totalScrollX.toDouble() - itemHeightD * 0.25 < top) {
                        top = wheel.totalScrollX + vel
                    } else if (wheel.totalScrollX.toDouble() + itemHeightD * 0.25 > bottom) {
                        bottom = wheel.totalScrollX + vel
                    }
                    // After the bounce, the decrement below turns 40 into 20 (or -40 into -20), so
                    // the next run stops the fling.
                    if (wheel.totalScrollX <= top) {
                        velocity = 40f
                        // toInt truncates, so a bound of 12.7 is stored as 12.0.
                        wheel.totalScrollX = top.toInt().toFloat()
                    } else if (wheel.totalScrollX >= bottom) {
                        wheel.totalScrollX = bottom.toInt().toFloat()
                        velocity = -40f
                    }
                }

                //递减直到停止
                if (velocity < 0f) {
                    velocity += 20f
                } else {
                    velocity -= 20f
                }
                wheel.handler.sendEmptyMessage(1000)
            }
        }
        else -> {
            val velocityY = velocity

            val loopView = view as com.bigkoo.pickerview.lib.WheelView
            // Applies the same capping as kind 0, but with the roles of the two fields swapped,
            // and works on totalScrollY and isLoop.
            if (initialVelocity == Int.MAX_VALUE.toFloat()) {
                if (Math.abs(velocityY) > 2000F) {
                    initialVelocity = if (velocityY > 0.0f) 2000f else -2000f
                } else {
                    initialVelocity = velocityY
                }
            }
            if (Math.abs(initialVelocity) >= 0f && Math.abs(initialVelocity) <= 20f) {
                loopView.cancelFuture()
                loopView.handler.sendEmptyMessage(2000)
            } else {
                //这里的处理基本就是上面的逻辑
                val i = (initialVelocity * 10 / 1000f).toInt()
                loopView.totalScrollY = loopView.totalScrollY - i
                if (!loopView.isLoop) {
                    var itemHeightP = loopView.itemHeight
                    var top = -loopView.initPosition * itemHeightP
                    var bottom = (loopView.itemsCount - 1 - loopView.initPosition) * itemHeightP
                    if (loopView.totalScrollY - itemHeightP * 0.25 < top) {
                        top = loopView.totalScrollY + i
                    } else if (loopView.totalScrollY + itemHeightP * 0.25 > bottom) {
                        bottom = loopView.totalScrollY + i
                    }

                    if (loopView.totalScrollY <= top) {
                        initialVelocity = 40f
                        loopView.totalScrollY = top.toInt().toFloat()
                    } else if (loopView.totalScrollY >= bottom) {
                        loopView.totalScrollY = bottom.toInt().toFloat()
                        initialVelocity = -40f
                    }
                }

                if (initialVelocity < 0.0f) {
                    initialVelocity = initialVelocity + 20
                } else {
                    initialVelocity = initialVelocity - 20
                }
                loopView.handler.sendEmptyMessage(1000)
            }
        }
        }
    }

    constructor(view: WheelView, initialVelocity: Float) : super() {
        kind = 0
        this.view = view
        this.initialVelocity = initialVelocity
        // The marker in velocity makes the first run copy the capped initialVelocity into it.
        velocity = Int.MAX_VALUE.toFloat()
    }

    constructor(loopView: com.bigkoo.pickerview.lib.WheelView, velocity: Float) : super() {
        kind = 1
        view = loopView
        this.velocity = velocity
        // The marker sits in initialVelocity here, because kind 1 uses that field as its working
        // speed.
        initialVelocity = Int.MAX_VALUE.toFloat()
    }
}
