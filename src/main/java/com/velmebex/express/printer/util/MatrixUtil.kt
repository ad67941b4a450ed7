/*
 * Pools Matrix objects for short-lived transform maths and offers helpers that map points and
 * rectangles. Callers pair acquire with release. A released matrix goes back into the pool as it
 * is and is reset on the next acquire.
 */
package com.velmebex.express.printer.util

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import com.velmebex.express.printer.data.ImageModel

object MatrixUtil {

    private val mStack = SynchronizedStack<Matrix>()

    fun acquire(): Matrix {
        // When the pool is empty, pop yields null and a fresh Matrix is created instead.
        var matrix = mStack.pop()
        if (null == matrix) {
            matrix = Matrix()
        } else {
            matrix.reset()
        }
        return matrix
    }

    fun release(matrix: Matrix) {
        mStack.push(matrix)
    }

    fun clear() {
        mStack.clear()
    }

    /**
     * The matrix is taken from the pool, so the caller must release it.
     */
    fun scaleMatrix(pointF: PointF): Matrix {
        val matrix = acquire()
        matrix.postScale(1f, 1f, pointF.x, pointF.y)
        return matrix
    }

    /**
     * Maps the model's size box, starting at the origin, through the model's matrix; with no
     * matrix, the unmapped box is returned. The RectF comes from the pool and is owned by the
     * caller.
     */
    fun mapRect(model: ImageModel): RectF {
        return RectUtil.acquireRectF().also {
            it.set(0f, 0f, model.width.toFloat(), model.height.toFloat())
            model.matrix?.mapRect(it)
        }
    }

    fun mapPoint(matrix: Matrix,x:Float,y:Float):FloatArray {
        val fArray = floatArrayOf(x,y)
        matrix.mapPoints(fArray)
        return fArray
    }


}
