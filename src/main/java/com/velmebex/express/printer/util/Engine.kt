/*
 * Maps an element's box through its rotation and scale to find where its corners and handles land.
 * Both transforms are taken about the box centre or about a given pivot. Each function borrows a
 * Matrix from MatrixUtil's pool and hands it back once the points are mapped.
 */
package com.velmebex.express.printer.util

import android.graphics.Rect
import android.graphics.RectF
import com.velmebex.express.printer.data.PrinterViewModel

object Engine {

    /**
     * Returns eight floats, the x/y pairs of the corners in the order top-left, top-right,
     * bottom-left, bottom-right. Example: x=0, y=0, width 100, height 50, rotation 0 and scale 2
     * scale the box about (50,25), so top-left maps to (-50,-25).
     */
    fun mapPoints(model: PrinterViewModel): FloatArray {
        val left = model.x
        val top = model.y
        val right = model.x + model.width
        val bottom = model.y + model.height
        val floatArray = floatArrayOf(
            left, top,
            right, top,
            left, bottom,
            right, bottom,
        )

        MatrixUtil.acquire().also {
            val centerAddX = (right - left) / 2f + left
            val centerAddY = (bottom - top) / 2f + top
            it.postRotate(model.rotation, centerAddX, centerAddY)
            it.postScale(model.scale, model.scale, centerAddX, centerAddY)
            it.mapPoints(floatArray)
        }.also {
            MatrixUtil.release(it)
        }
        return floatArray
    }

    /**
     * @param position 1:左上 2:右上 3:左下 4:右下
     */
    fun editPosition(
        model: PrinterViewModel,
        rect: RectF,
        optionViewWidth: Int,
        optionViewHeight: Int,
        position: Int,
    ): Rect {
        // Maps the chosen corner of rect and centres a Rect the size of the option view on it; any
        // position other than 1 to 3 counts as bottom-right. Example: a corner that maps to
        // (100,40) with a 24x24 option view gives Rect(88,28,112,52). The Rect comes from
        // RectUtil's pool and is not released here, so the caller owns it.
        return MatrixUtil.acquire().run {
            postRotate(model.rotation, rect.centerX(), rect.centerY())
            postScale(model.scale, model.scale, rect.centerX(), rect.centerY())

            val point = MatrixUtil.mapPoint(this, when (position) {
                1 -> rect.left
                2 -> rect.right
                3 -> rect.left
                else -> rect.right
            }, when (position) {
                1 -> rect.top
                2 -> rect.top
                3 -> rect.bottom
                else -> rect.bottom
            })

            RectUtil.acquireRect().apply {
                // Half sizes use integer division, so an odd width of 25 shifts the rect by 12.
                val left = (point[0] - optionViewWidth / 2).toInt()
                val top = (point[1] - optionViewHeight / 2).toInt()
                set(
                    left, top,
                    left + optionViewWidth, top + optionViewHeight
                )
            }.also {
                MatrixUtil.release(this)
            }
        }


    }


    /**
     * Rotates and scales about (x,y) itself, maps that same point, and returns it in a new
     * two-element array.
     */
    fun mapViewCenterPoint(model: PrinterViewModel,x:Float,y:Float): FloatArray {
        return MatrixUtil.acquire().let { m ->
            m.postRotate(model.rotation, x, y)
            m.postScale(model.scale, model.scale, x, y)
            MatrixUtil.mapPoint(m, x, y).also {
                MatrixUtil.release(m)
            }
        }
    }

}
