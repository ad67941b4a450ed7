/*
 * Implements one animator listener whose behaviour depends on kind, which the chosen constructor
 * fixes. Kind 1 assigns a stored Matrix to a ZoomImageView when the animation ends. Kind 0 keeps a
 * progress drawable and its ring cycling. On each repeat it snapshots the ring's trim and rotation
 * and moves on to the next colour.
 */
package app.animation

import android.animation.Animator
import android.graphics.Matrix
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.velmebex.widget.image.ZoomImageView

/* Animator listener with two uses:
   - kind 0: a CircularProgressDrawable and its ring.
   - kind 1: a ZoomImageView and the matrix it takes when the animation ends.
*/
class ZoomAnimatorListener : Animator.AnimatorListener {
    val kind: Int
    val state: Any
    val target: Any

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            // For kind 0, e is set back to 0 each time the animator starts, including the restart
            // done in onAnimationRepeat.
            0 -> (state as CircularProgressDrawable).e = 0f
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {}
            else -> {
                (target as ZoomImageView).imageMatrix = state as Matrix
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> {}
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0 -> {
                val circularProgressDrawable = state as CircularProgressDrawable
                val ring = target as CreditBillViewModel
                circularProgressDrawable.a(1.0f, ring, true)
                // Saves the ring's current trim and rotation as the starting values for the next
                // cycle.
                ring.startingStartTrim = ring.startTrim
                ring.startingEndTrim = ring.endTrim
                ring.startingRotation = ring.rotation
                // Wraps the colour index: with 4 colours, index 3 becomes (3 + 1) % 4 = 0.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
                if (!circularProgressDrawable.f) {
                    circularProgressDrawable.e += 1.0f
                } else {
                    circularProgressDrawable.f = false
                    // Cancelling and then starting again goes back through onAnimationStart, which
                    // resets e to 0. The duration is set between the two calls, so the new run
                    // lasts 1332 ms.
                    animator.cancel()
                    animator.duration = 1332
                    animator.start()
                    if (ring.showArrow) {
                        ring.showArrow = false
                    }
                }
            }
        }
    }

    constructor(view: ZoomImageView, matrix: Matrix) {
        kind = 1
        target = view
        state = matrix
    }

    constructor(circularProgressDrawable: CircularProgressDrawable, ring: CreditBillViewModel) {
        kind = 0
        state = circularProgressDrawable
        target = ring
    }
}
