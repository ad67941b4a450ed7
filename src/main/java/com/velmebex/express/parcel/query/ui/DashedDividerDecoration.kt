/*
 * Draws a gray dashed horizontal line over the RecyclerView below each child that is currently
 * laid out. Each line spans the list's width between its left and right padding.
 */
package com.velmebex.express.parcel.query.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.recyclerview.widget.RecyclerView

class DashedDividerDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line sits at the child's bottom plus its bottom margin, so it marks the lower
            // edge of the gap. For example, a bottom of 200 and a margin of 10 put it at y 210.
            val top = child.bottom + params.bottomMargin
            val buttom = top
            val paint = Paint().apply {
                style = Paint.Style.STROKE
                color = Color.GRAY
            }
            val path = Path()
            with(path) {
                moveTo(left.toFloat(), buttom.toFloat())
                lineTo(right.toFloat(), buttom.toFloat())
            }
            // Dashes and gaps of 15 alternate, and the pattern starts 5 units into its cycle.
            paint.pathEffect = DashPathEffect(floatArrayOf(15f, 15f, 15f, 15f), 5f)
            c.drawPath(path, paint)
        }
    }
}
