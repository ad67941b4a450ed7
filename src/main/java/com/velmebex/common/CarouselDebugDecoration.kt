package com.velmebex.common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.carousel.g_2
import java.util.Collections

/**
 * Item decoration that either outlines the items of a [TypeAndWeightFragment] grid (mode 0)
 * or draws debug keylines on a Carousel RecyclerView (mode 1).
 */
class CarouselDebugDecoration : RecyclerView.ItemDecoration {
    private val paint: Paint
    private val mode: Int
    private val target: Any

    /**
     * Mode 1 with an empty, unmodifiable list. onDrawOver draws one line per list entry.
     */
    constructor() : this(1, Collections.unmodifiableList(ArrayList<Any>())) {
        paint.strokeWidth = 5f
        paint.color = -0xff01
    }

    constructor(target: TypeAndWeightFragment) : this(0, target)

    /**
     * Both public constructors delegate here first, so paint exists before the mode 1 constructor
     * sets its stroke and color.
     */
    private constructor(mode: Int, target: Any) {
        paint = Paint()
        this.mode = mode
        this.target = target
    }

    /**
     * Mode 0 draws beneath the items. Other modes keep only the default behaviour.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when(mode) {
            0 -> {
                super.onDraw(canvas, parent, state)

                // Draw borders so that we can see the outlines of each item.
                paint.color = (target as TypeAndWeightFragment).resources.getColor(
                    R.color.color_9b9b)
                // Only adapter positions 0 to 3, the first row of a four-column grid, get a top
                // edge. Every item gets a 1px bottom edge, so each row boundary is drawn once.
                // Position 5, for example, gets only a bottom edge.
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
                // Children at index 0, 4, 8 and so on get a left edge, using the index among
                // visible children rather than the adapter position. Every child gets a right
                // edge, so adjacent columns share one line.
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

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        when(mode) {
            1 -> {
                super.onDrawOver(canvas, parent, state)
                // Replaces the 5f stroke set in the constructor on every pass.
                paint.strokeWidth =
                    parent.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)
                // A blend ratio of 0 in the loop below yields plain magenta.
                for (keyline: g_2? in (target as List<g_2>)) {
                    // Draw keylines.
                    paint.color = ColorUtils.blendARGB(
                        Color.MAGENTA,
                        Color.BLUE,
                        0.0f
                    )

                    // The layout manager is force-unwrapped, so the RecyclerView must use a
                    // CarouselLayoutManager. o() decides between a vertical line at x = 0 and a
                    // horizontal line at y = 0.
                    if ((parent.layoutManager as CarouselLayoutManager?)!!.o()) {
                        canvas.drawLine(
                            0f,
                            (parent.layoutManager as CarouselLayoutManager?)!!.b.e(),
                            0f,
                            (parent.layoutManager as CarouselLayoutManager?)!!.b.a(),
                            paint
                        )
                    } else {
                        canvas.drawLine(
                            (parent.layoutManager as CarouselLayoutManager?)!!.b.b(),
                            0f,
                            (parent.layoutManager as CarouselLayoutManager?)!!.b.c(),
                            0f,
                            paint
                        )
                    }
                }
            }

            else -> super.onDrawOver(canvas, parent, state)
        }

    }
}
