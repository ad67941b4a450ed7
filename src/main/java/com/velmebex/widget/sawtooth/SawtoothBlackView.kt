/*
 * Draws a strip whose one long edge is a zigzag of 30 teeth, filled with a colour set in the
 * layout and softened by a faint shadow. The constructor reads the direction and the fill colour
 * once. onDraw rebuilds the shared path from the current width and height on every draw, so the
 * teeth follow any resize.
 */
package com.velmebex.widget.sawtooth

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.velmebex.express.R

//锯齿形状视图
class SawtoothBlackView : View {

    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * Set at the start of each draw rather than at construction, because the size is not known
     * until layout: one thirtieth of the width, and the full height.
     */
    private var waveWidth = 0f
    private var waveHeight = 0f
    private var upward = true
    private val mode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    @ColorInt
    private val backgroundColor = Color.parseColor("#f7f8fa")

    @ColorInt
    private val shadowColor = Color.parseColor("#10000000")

    @ColorInt
    private val fillColor: Int

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint.isAntiAlias = true
        // Missing attributes fall back to teeth pointing up and a white fill.
        val typedArray: TypedArray? = this.context?.obtainStyledAttributes(attrs, R.styleable.SawtoothBlackView)
        upward = typedArray?.getBoolean(R.styleable.SawtoothBlackView_sawtooth_upward, true) ?: true
        fillColor = typedArray?.getColor(R.styleable.SawtoothBlackView_sawtooth_fill_color, Color.WHITE) ?: Color.WHITE
        typedArray?.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        waveWidth = width / 30f
        waveHeight = height.toFloat()
        //重置路徑，防止之前的路徑影响后续的绘制
        path.reset()

        //根据方向向上或向下绘制
        if (upward) {
            //初始点在view的左上角
            path.moveTo(0f, 0f)
            // Point i sits at x = i * (left / count + waveWidth / 2); odd points touch the bottom
            // and even ones the top. For a 300 x 10 view, waveWidth is 10, left is 0 and count is
            // 60, so points run x = 5, 10, … 295 and the filled area lies below them.
            val left = width % waveWidth
            val count = width / waveWidth * 2
            var i = 1
            while (i < count) {
                path.lineTo(
                    i.toFloat() * (left / count + waveWidth / 2),
                    if (i % 2 == 0) 0f else waveHeight
                )
                i++
            }
            //将绘制点移动到右上角
            path.lineTo(width.toFloat(), 0f)
            //将绘制点移动到右下角
            path.lineTo(width.toFloat(), height.toFloat())
            //将绘制点移动到左下角
            path.lineTo(0f, height.toFloat())
            //回到左上角
            path.lineTo(0f, 0f)
            //设置填充色
            paint.setColor(fillColor)
            paint.setShadowLayer(waveHeight, 0f, 0f, shadowColor)
            //绘制路経
            canvas.drawPath(path, paint)
        } else {
            // This mirrors the upward case: the path first runs down the left edge, odd points
            // reach y = 0 because waveHeight equals height, and the fill lies above the zigzag.
            path.moveTo(0f, 0f)
            path.lineTo(0f, height.toFloat())
            val left = width % waveWidth
            val count = width / waveWidth * 2
            var i = 1
            while (i <= count) {
                path.lineTo(
                    i.toFloat() * (left / count + waveWidth / 2),
                    if (i % 2 == 0) height.toFloat() else height - waveHeight
                )
                i++
            }
            // After the loop i is one past the last point, so i - 1 puts the closing line at the
            // last point's x on the top edge.
            path.lineTo((left / count + waveWidth / 2) * (if (i > 1) i - 1 else i), 0f)
            path.lineTo(0f, 0f)
            paint.setColor(fillColor)
            paint.setShadowLayer(waveHeight, 0f, 0f, shadowColor)
            // Style and stroke width are set only here, but they stay on the shared paint for
            // later draws.
            paint.setStyle(Paint.Style.FILL_AND_STROKE)
            paint.setStrokeWidth(4f)
            canvas.drawPath(path, paint)
        }
    }
}
