/*
 * Sends GestureDetector callbacks to one target, chosen by a kind that the constructor fixes. A
 * callback with no branch for the current kind falls through to SimpleOnGestureListener's default.
 * A fling on either wheel type cancels any scroll in progress. It then schedules a WheelScrollTask
 * on the wheel's executor with no initial delay and stores the future, so a later fling, or the
 * task itself, can cancel it. For ZoomImageView, onDown returns true so the detector keeps
 * delivering the rest of the gesture.
 */
package app.wheelview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.velmebex.widget.image.ZoomImageView
import com.velmebex.widget.wheelview.WheelView
import java.util.concurrent.TimeUnit
import zoom.ZoomAttacher

// Gesture listener shared by several views:
//   0 = WheelView (a fling starts a WheelScrollTask),
//   1 = ZoomAttacher (a long press goes to its long-click listener),
//   2 = pickerview WheelView (a fling starts a WheelScrollTask every 5 ms),
//   3 = ZoomImageView (tracks single and double taps).
class WheelGestureListener : GestureDetector.SimpleOnGestureListener {
    val kind: Int
    val target: Any

    override fun onLongPress(motionEvent: MotionEvent) {
        when (kind) {
        1 -> {
            val attacher = target as ZoomAttacher
            val listener = attacher.longClickListener
            // With no listener set, the long press is still consumed and super is not called.
            if (listener != null) {
                listener.onLongClick(attacher.targetView)
            }
            return
        }
        }
        super.onLongPress(motionEvent)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
        0 -> {
            val loopView = target as WheelView
            // Only velocityY reaches the task, so horizontal fling speed is ignored. The repeat
            // period comes from scrollPeriod.
            loopView.cancelFuture()
            loopView.future =
                loopView.executor.scheduleWithFixedDelay(WheelScrollTask(loopView, velocityY), 0, loopView.scrollPeriod.toLong(), TimeUnit.MILLISECONDS)
            return true
        }
        1 -> {
            // Kind 1 reports flings as unhandled without calling super.
            return false
        }
        2 -> {
            val loopView = target as com.bigkoo.pickerview.lib.WheelView
            // Same as kind 0 but with a fixed 5 ms period; the running fling is cancelled before
            // the new task is stored in future.
            loopView.cancelFuture()
            loopView.future =
                loopView.executor.scheduleWithFixedDelay(WheelScrollTask(loopView, velocityY), 0, 5, TimeUnit.MILLISECONDS)
            return true
        }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        when (kind) {
        3 -> {
            (target as ZoomImageView).tapPending = false
            return false
        }
        }
        return super.onSingleTapConfirmed(motionEvent)
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        when (kind) {
        3 -> {
            return true
        }
        }
        return super.onDown(motionEvent)
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        when (kind) {
        3 -> {
            // Action 1 is ACTION_UP, so doubleTapped is set when the second tap lifts, not on its
            // down or move events.
            if (motionEvent.action == 1) {
                (target as ZoomImageView).doubleTapped = true
            }
            return false
        }
        }
        return super.onDoubleTapEvent(motionEvent)
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        when (kind) {
        3 -> {
            (target as ZoomImageView).tapPending = true
            return false
        }
        }
        return super.onSingleTapUp(motionEvent)
    }

    constructor(kind: Int, target: View) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Takes the same arguments in the opposite order with an Any target, so it can serve non-View
     * targets such as ZoomAttacher.
     */
    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }
}
