/*
 * A variant of the underlined, self-clearing EditText in which the clear icon can be turned off,
 * and which has no required mark or clear callback. The constructor reads the same styleable
 * attributes. onFocusChanged and onTextChanged choose the right drawable and the line color that
 * onDraw uses, and onTouchEvent empties the text on a release over that drawable. When
 * showClearIcon is false, clearIcon stays null, so no right drawable is ever set and touches never
 * clear.
 */
package com.velmebex.widget.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R

/**
 * 底部有一条线，输入内容后，右边自动出现清除按钮
 */
class InvoiceClearImageEditText : AppCompatEditText {
    private var focusLineColor = 0
    private var unfocusLineColor = 0
    private var currentLineColor = 0
    private var clearIconRes = 0
    /**
     * Stays null when showClearIcon is false, so every right-drawable choice then yields null.
     */
    private var clearIcon: Drawable? = null
    private val startIcon: Drawable?
    private val cursorRes: Int
    private var underlineVisible = true
    private var lineOffset = 0
    private var linePaint: Paint? = null
    private var showClearIcon = true

    /**
     * Unlike ClearImageEditText, the clear icon can be disabled and there is no required
     * mark.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearImageEditText)
        startIcon = attributes.getDrawable(R.styleable.ClearImageEditText_clear_edit_start_icon)
        showClearIcon =
            attributes.getBoolean(R.styleable.ClearImageEditText_clear_edit_show_clear_icon, true)
        if (startIcon != null) {
            setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null)
            // The gap comes from the view_margin_padding_8 dimension rather than a dp conversion.
            compoundDrawablePadding = resources.getDimension(R.dimen.view_margin_padding_8).toInt()
        } else {
            // Without a start icon, this dimension replaces any left padding set in XML.
            val left = resources.getDimension(R.dimen.view_margin_padding_8).toInt()
            setPadding(left, paddingTop, paddingRight, paddingBottom)
        }
        if (showClearIcon) {
            // Defaults to R.drawable.delete. Its bounds are set here because setCompoundDrawables
            // reuses a drawable's existing bounds.
            clearIconRes =
                attributes.getResourceId(R.styleable.ClearImageEditText_clear_edit_clear_icon, R.drawable.delete)
            clearIcon = resources.getDrawable(clearIconRes)
            clearIcon!!.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
        }
        cursorRes =
            attributes.getResourceId(R.styleable.ClearImageEditText_clear_edit_cursor, R.drawable.cursor)
        // Writes TextView's private cursor field by reflection; a failure is printed and the
        // default cursor stays.
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f[this] = cursorRes
        } catch (e: Exception) {
            e.printStackTrace()
        }
        underlineVisible =
            attributes.getBoolean(R.styleable.ClearImageEditText_clear_edit_underline_visible, true)
        if (underlineVisible) {
            linePaint = Paint()
            linePaint!!.strokeWidth = 2f
            val defaultFocusLineColor = context.resources.getColor(R.color.color_c5c5)
            val defaultUnfocusLineColor = context.resources.getColor(R.color.color_9b9b)
            focusLineColor =
                attributes.getColor(R.styleable.ClearImageEditText_clear_edit_focus_line_color, defaultFocusLineColor)
            unfocusLineColor =
                attributes.getColor(R.styleable.ClearImageEditText_clear_edit_unfocus_line_color, defaultUnfocusLineColor)
            currentLineColor = unfocusLineColor
            linePaint!!.color = currentLineColor
            lineOffset = attributes.getInteger(R.styleable.ClearImageEditText_clear_edit_line_offset, 1)
        }
        attributes.recycle()
        // Unlike ClearImageEditText, the background is dropped whether or not the underline is
        // drawn.
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (underlineVisible) {
            linePaint!!.color = currentLineColor
            canvas.drawLine(
                0f,
                (measuredHeight - lineOffset).toFloat(), (scrollX + measuredWidth).toFloat(), (measuredHeight - lineOffset).toFloat(),
                linePaint!!
            )
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Shown only on gaining focus with text; losing focus always clears the right drawable.
        val rightDrawable = if (focused && length() > 0) clearIcon else null
        setCompoundDrawables(startIcon, null, rightDrawable, null)
        currentLineColor = if (focused) focusLineColor else unfocusLineColor
        invalidate()
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Recomputed on every edit, so emptying a focused field removes the icon.
        setCompoundDrawables(startIcon, null, if (hasFocus() && text.isNotEmpty()) clearIcon else null, null)
        currentLineColor = if (hasFocus()) focusLineColor else unfocusLineColor
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right compound drawable, present only while the clear icon shows.
        val drawable = compoundDrawables.get(2)
        // The hit area is just the icon's width left of paddingRight, with no margin: width 600,
        // paddingRight 20 and icon 48 give x from 532 to 580.
        if (event.action == MotionEvent.ACTION_UP && drawable != null) {
            // 抬起点落在右侧清除按钮区域内时清空文本
            if (event.x <= width - paddingRight && event.x >= width - paddingRight - (drawable.intrinsicWidth)) {
                // Clearing re-enters onTextChanged, which drops the icon; no callback fires.
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }
}
