/*
 * A seek bar that paints a text label over its thumb. setProgressText sets the label, and each
 * onDraw places it from the progress ratio across the padded track.
 */
package com.velmebex.express.printer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class PrintSeekBar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private val textPaint: TextPaint = TextPaint()
    private val textBounds = Rect()
    private val thumbRect = RectF()
    private var progressText = ""

    init {
        textPaint.isAntiAlias = true
        textPaint.color = 0xFF000000.toInt()
        // Label size is half the thumb's intrinsic height minus 2 px.
        textPaint.textSize = thumb.intrinsicHeight / 2f - 2
        setPadding(thumb.intrinsicWidth / 2, 0, thumb.intrinsicWidth / 2, 0)
        setProgressText("")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)

        val progressRatio = progress.toFloat() / max.toFloat()
        // E.g. 200 px wide with 10 px padding on each side at progress 50 of 100: 180 × 0.5 = 90,
        // minus half the label's measured width.
        val textX =
            (width - paddingEnd - paddingStart) * progressRatio - textPaint.measureText(progressText) / 2
        val fm = textPaint.fontMetrics
        val fontHeight = fm.bottom - fm.top

        thumbRect.left = textX
        thumbRect.top = (measuredHeight - height) / 2f
        thumbRect.right = thumbRect.left + thumb.intrinsicWidth
        thumbRect.bottom = (measuredHeight + height) / 2f
        // Baseline that centres the font's top-to-bottom box on the thumb rectangle's vertical
        // centre.
        val textY = (thumbRect.centerY() + (fontHeight / 2 - fm.bottom))

        canvas.drawText(progressText, thumbRect.centerX(), textY, textPaint)
    }

    /**
     * An empty string falls back to the current progress as a number. It is captured now, not on
     * each draw, so it stays the same until this is called again.
     */
    fun setProgressText(text: String) {
        progressText = text
        if (text.isEmpty()) {
            progressText = progress.toString()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
}
