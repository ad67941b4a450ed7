/*
 * Draws a grid outline for a TypeAndWeightFragment list: on each draw pass, every visible child
 * gets a one-pixel border in the fragment's color_9b9b color. Top and left edges are drawn only
 * for first-row and first-column cells, and every cell draws its own bottom and right edges, so
 * neighbouring cells share single lines. Modes other than 0 only run the default drawing.
 */
package com.velmebex.common

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R

/**
 * Item decoration that outlines the items of a [TypeAndWeightFragment] grid (mode 0).
 */
class CarouselDebugDecoration : RecyclerView.ItemDecoration {
    private val paint: Paint
    private val mode: Int
    /**
     * Held as Any so that more than one mode can share the field; mode 0 casts it back to
     * TypeAndWeightFragment when it draws.
     */
    private val target: Any

    /**
     * The only public entry point, and it always selects mode 0.
     */
    constructor(target: TypeAndWeightFragment) : this(0, target)

    /**
     * The public constructor delegates here, so paint exists before any drawing.
     */
    private constructor(mode: Int, target: Any) {
        paint = Paint()
        this.mode = mode
        this.target = target
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when(mode) {
            0 -> {
                super.onDraw(canvas, parent, state)

                // Draw borders so that we can see the outlines of each item.
                paint.color = (target as TypeAndWeightFragment).resources.getColor(
                    R.color.color_9b9b)
                // The first pass draws horizontal lines: a top edge only for adapter positions 0
                // to 3, which is the first row of a four-column grid, and a bottom edge for every
                // child. For example, position 5 gets only a bottom line, directly under the
                // bottom line of position 1 above it.
                for (i in 0 until parent.childCount) {
                    val child: View = parent.getChildAt(i)
                    if (parent.getChildAdapterPosition(child) < 4) {
                        // Top
                        canvas.drawRect(
                            child.left.toFloat(),
                            child.top.toFloat(),
                            child.right.toFloat(),
                            child.top.toFloat() + 1,
                            paint
                        )
                    }

                    // Bottom
                    canvas.drawRect(
                        child.left.toFloat(),
                        child.bottom.toFloat() - 1,
                        child.right.toFloat(),
                        child.bottom.toFloat(),
                        paint
                    )
                }
                // The second pass uses the layout child index rather than the adapter position.
                // Children 0, 4, 8 and so on get a left edge, and every child gets a one-pixel
                // right edge drawn inside its own bounds.
                for (i in 0 until parent.childCount) {
                    val child: View = parent.getChildAt(i)
                    if (i % 4 == 0) {
                        // Left
                        canvas.drawRect(
                            child.left.toFloat(),
                            child.top.toFloat(),
                            child.left.toFloat() + 1,
                            child.bottom.toFloat(),
                            paint
                        )
                    }

                    // Right
                    canvas.drawRect(
                        child.right.toFloat() - 1,
                        child.top.toFloat(),
                        child.right.toFloat(),
                        child.bottom.toFloat(),
                        paint
                    )
                }
            }

            else -> super.onDraw(canvas, parent, state)
        }


    }
}
