/*
 * Makes an ImageView follow the finger while still allowing taps. On down it records the start
 * point and the offset between the view and the finger. Moves beyond touchSlop clear isClick and
 * reposition the view. On up or cancel, a click fires only if isClick is still set.
 */
package com.velmebex.core.app

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.abs

class DraggableTouchListener : View.OnTouchListener {
    private var target: ImageView? = null
    private var touchSlop = 0
    private var offsetX = 0f
    private var offsetY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Once a move clears this, the rest of the gesture stays a drag even if the finger comes back
     * inside the slop.
     */
    private var isClick = false

    constructor(app: ExpressApplication, target: ImageView, touchSlop: Int) {
        this.target = target
        this.touchSlop = touchSlop
    }

    constructor() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val touchSlop2 = touchSlop
        val touchTarget = target
        val rawX = event.rawX
        val rawY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isClick = true
                downX = rawX
                downY = rawY
                // With view x 100 and rawX 150 the offset is -50, so a move to rawX 200 places the
                // view at 150.
                offsetX = touchTarget!!.x - event.rawX
                offsetY = touchTarget.y - event.rawY
            }
            // Only the horizontal distance is compared here; the vertical check happens during
            // moves.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (rawX - downX < touchSlop2.toFloat() && isClick) {
                touchTarget!!.performClick()
            }
            MotionEvent.ACTION_MOVE -> if (abs(rawX - downX) >= touchSlop2.toFloat() || abs(rawY - downY) >= touchSlop2.toFloat() || !isClick) {
                isClick = false
                touchTarget!!.x = event.rawX + offsetX
                touchTarget.y = event.rawY + offsetY
            } else {
                isClick = true
            }
            else -> return false
        }
        return true
    }
}
