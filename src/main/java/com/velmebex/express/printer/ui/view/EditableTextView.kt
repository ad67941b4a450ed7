/*
 * A print-layout text item whose look and place come from a NewTextViewModel. layoutToBounds
 * copies the measured size into the model and lays the view out at the model's x and y, so it
 * needs a measure pass first. onDraw reapplies size, gravity, spacing, typeface, underline and
 * strikethrough from the model on every draw, so a change to the model shows on the next redraw.
 */
package com.velmebex.express.printer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.velmebex.express.printer.data.NewTextViewModel
import com.velmebex.express.printer.data.PrinterViewModel
import com.velmebex.express.R

class EditableTextView(context: Context, val model: NewTextViewModel) : AppCompatTextView(
    context
), PrinterLayoutItem {
    override fun getView(): View {
        return this
    }

    /**
     * Sets the background for the selection state and lays the view out at the model's position
     */
    override fun layoutToBounds() {
        if (model.selected) {
            setBackgroundResource(R.drawable.shape_ffea33_0)
        } else {
            setBackgroundResource(R.drawable.shape_fff_0)
        }
        model.width = measuredWidth
        model.height = measuredHeight
        layout(
            model.x.toInt(),
            model.y.toInt(),
            (model.x + model.width).toInt(),
            (model.y + model.height).toInt()
        )
    }

    override fun getBounds(): PrinterViewModel {
        return model
    }

    protected override fun onDraw(canvas: Canvas) {
        // font size
        setTextSize(model.textSize)
        // vertical and horizontal alignment
        setGravity(model.gravity)
        // line spacing
        if (model.lineSpacingExtraMul != 0.0f) {
            // This adds 1 px and multiplies the line height by the model's factor. A factor of 0
            // leaves the earlier spacing in place.
            setLineSpacing(1.0f, model.lineSpacingExtraMul)
        }
        // bold italic
        val isBold = model.bold
        val isItalic = model.italic
        if (isBold && isItalic) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC))
        } else if (isBold) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else if (isItalic) {
            setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC))
        } else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        // underline
        if (model.underline) {
            // Assigning flags replaces every paint flag, so anti-aliasing is turned on again right
            // after. The strikethrough flag is then added to or cleared from this value.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        } else {
            paint.flags = 0
            paint.isAntiAlias = true
        }
        // strikethrough
        if (model.deleteLine) {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        } else {
            paint.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        super.onDraw(canvas)
    }

    // always wrap content
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Whatever size the caller asks for, the view measures to its text. The width is still
        // capped by the 500 px maximum set in init. A null params is passed on unchanged.
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        super.setLayoutParams(params)
    }

    init {
        setMaxWidth(500)
        // The text starts empty, so the model's hint shows until text is set.
        setText("")
        setHint(model.textHint)
        setTextColor(model.textColor)
        setPadding(10, 10, 10, 10)
    }
}
