/*
 * An EditText that draws its own underline and can show a start icon, a leading "*" mark, and a
 * clear icon on the right only while it is focused and holds text. The constructor reads the style
 * attributes once. onFocusChanged and onTextChanged then recompute the right drawable and
 * currentLineColor and call invalidate, and onDraw paints the line in that color. onTouchEvent
 * treats a release over the right drawable as a tap on the clear icon.
 */
package com.velmebex.widget.input

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.component.dpToPx
import com.velmebex.express.R

/**
 * 底部有一条线，输入内容后，右边自动出现清除按钮
 */
class ClearImageEditText : AppCompatEditText {
    private var linePaint: Paint? = null
    private var focusLineColor = 0
    private var unfocusLineColor = 0
    /**
     * Color that onDraw uses for the underline; focus and text changes switch it between
     * focusLineColor and unfocusLineColor.
     */
    private var currentLineColor = 0
    /**
     * Its bounds are set once in the constructor because setCompoundDrawables draws a drawable
     * with the bounds it already has.
     */
    private val clearIcon: Drawable

    private val startIcon: Drawable?

    private val clearIconRes: Int
    private val cursorRes: Int
    private var underlineVisible = true
    private var lineOffset = 0
    private val showRequiredMark: Boolean

    /**
     * Runs only after a touch on the clear icon empties the text, not when the text is cleared any
     * other way.
     */
    private var clearListener: (() -> Unit)? = null

    /**
     * Only this XML constructor exists, so the view cannot be created from code with just a
     * Context.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearImageEditText)
        showRequiredMark = attributes.getBoolean(R.styleable.ClearImageEditText_clear_edit_show_required_mark, false)
        startIcon = attributes.getDrawable(R.styleable.ClearImageEditText_clear_edit_start_icon)
        if (startIcon != null) {
            setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null)
            compoundDrawablePadding = 8.dpToPx()
        } else {
            val left: Int = paddingLeft
            setPadding(left, paddingTop, paddingRight, paddingBottom)
        }

        clearIconRes = attributes.getResourceId(R.styleable.ClearImageEditText_clear_edit_clear_icon, R.drawable.delete)
        clearIcon = resources.getDrawable(clearIconRes)
        clearIcon.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)

        cursorRes = attributes.getResourceId(R.styleable.ClearImageEditText_clear_edit_cursor, R.drawable.cursor)
        // Writes TextView's private cursor field by reflection; any failure is printed and the
        // default cursor remains.
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f[this] = cursorRes
        } catch (e: Exception) {
            e.printStackTrace()
        }
        underlineVisible = attributes.getBoolean(R.styleable.ClearImageEditText_clear_edit_underline_visible, true)
        if (underlineVisible) {
            linePaint = Paint()
            linePaint!!.strokeWidth = 2f
            val defaultFocusLineColor: Int = context.resources.getColor(R.color.color_c5c5)
            val defaultUnfocusLineColor: Int = context.resources.getColor(R.color.color_9b9b)
            focusLineColor = attributes.getColor(R.styleable.ClearImageEditText_clear_edit_focus_line_color, defaultFocusLineColor)
            unfocusLineColor =
                attributes.getColor(R.styleable.ClearImageEditText_clear_edit_unfocus_line_color, defaultUnfocusLineColor)
            currentLineColor = unfocusLineColor
            linePaint!!.color = currentLineColor
            lineOffset = attributes.getInteger(R.styleable.ClearImageEditText_clear_edit_line_offset, 1)

            // Dropping the background removes the platform underline so only the drawn line shows;
            // when underlineVisible is false the background is kept.
            setBackground(null)
        }
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (underlineVisible) {
            linePaint!!.color = currentLineColor
            // The line's y is measuredHeight - lineOffset, e.g. 119 for a 120px view with the
            // default offset 1. Ending at scrollX + measuredWidth keeps the line reaching the
            // right edge when the text scrolls horizontally.
            canvas.drawLine(
                0f,
                (measuredHeight - lineOffset).toFloat(),
                (scrollX + measuredWidth).toFloat(),
                (measuredHeight - lineOffset).toFloat(),
                linePaint!!
            )
        }

        if (showRequiredMark) {
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 4f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
            paint.textSize = textSize
            paint.color = -0x10000
            paint.textAlign = Paint.Align.CENTER
            val fontMetrics: Paint.FontMetrics = paint.fontMetrics
            // Centers the text vertically: with top -40, bottom 10 and height 100, baseline = 50/2
            // - 10 + 50 = 65.
            val baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom +
                    height / 2
            // Because alignment is CENTER, the mark is centered on x = 4dp.
            canvas.drawText(MARK, 4.dpToPx().toFloat(), baseline.toFloat(), paint)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // The icon appears only on gaining focus with non-empty text; losing focus always removes
        // it.
        val rightDrawable = if (focused && length() > 0) clearIcon else null
        setCompoundDrawables(startIcon, null, rightDrawable, null)
        currentLineColor = if (focused) focusLineColor else unfocusLineColor
        invalidate()
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // hasFocus() replaces the missing focus argument, so typing into a focused field shows the
        // icon and emptying it hides it.
        setCompoundDrawables(
            startIcon, null,
            if (hasFocus() && text.isNotEmpty()) clearIcon else null, null
        )
        currentLineColor = if (hasFocus()) focusLineColor else unfocusLineColor
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right drawable, which is present only while the clear icon shows. The hit
        // area reaches 4dp beyond the icon on both sides: with width 600, paddingRight 20, icon 48
        // and 4dp = 12px, x from 520 to 592 clears.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables.get(2) != null) {
            // 抬起点落在右侧清除按钮区域内时清空文本
            if (event.x <= width - paddingRight + 4.dpToPx() &&
                event.x >= width - paddingRight - compoundDrawables.get(2)!!.intrinsicWidth - 4.dpToPx()
            ) {
                // setText re-enters onTextChanged, which hides the icon before the listener runs.
                setText("")
                clearListener?.invoke()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnClearTextListener(listener: () -> Unit) {
        this.clearListener = listener
    }

    companion object {
        private const val MARK = "*"
    }
}
