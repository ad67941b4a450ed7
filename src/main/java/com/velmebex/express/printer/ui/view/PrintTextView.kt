/*
 * Renders one text element of a printable layout as a text view whose content and styling come
 * from a NewTextViewModel. Text, hint, colour, padding and the 500px maximum width are applied
 * once at construction. Size, gravity, spacing, typeface and the underline and strike flags are
 * read from the model again on every draw, so changing the model and invalidating the view is
 * enough to restyle it. The PrinterView layout() pass writes the measured size back into the model
 * and then places the view at the model's coordinates.
 */
package com.velmebex.express.printer.ui.view

import android.annotation.SuppressLint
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

@SuppressLint("ViewConstructor")
class PrintTextView constructor(context: Context, private val textModel: NewTextViewModel) :
    AppCompatTextView(context), PrinterView {

    override fun contentView(): View = this

    init {
        setMaxWidth(500)
        setText(textModel.text)
        setHint(textModel.textHint)
        setTextColor(textModel.textColor)
        setPadding(10,10,10,10)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        setTextSize(textModel.textSize)
        setGravity(textModel.gravity)
        // A multiplier of zero leaves the current spacing untouched; any other value adds 1px per
        // line on top of the multiplier.
        if (textModel.lineSpacingExtraMul != 0f) {
            setLineSpacing(1f, textModel.lineSpacingExtraMul)
        }
        typeface =
            if (textModel.bold && textModel.italic) Typeface.defaultFromStyle(Typeface.BOLD_ITALIC) else if (textModel.bold) Typeface.defaultFromStyle(
                Typeface.BOLD
            ) else if (textModel.italic) Typeface.defaultFromStyle(Typeface.ITALIC) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )

        if (textModel.underline) {
            // Assigning flags replaces every paint flag, including anti-aliasing, so anti-aliasing
            // is switched back on right after it in both branches.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true //抗锯齿
        } else {
            paint.flags = 0
            paint.isAntiAlias = true //抗锯齿
        }
        // Strike-through is set with OR and cleared with AND-NOT, so the underline choice made
        // just above is kept.
        if (textModel.deleteLine) { //中划线
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true //抗锯齿
        } else {
            paint.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }


        super.onDraw(canvas)
    }


    override fun layout() {
        //布局
        if (textModel.selected) {
            setBackgroundResource(R.drawable.shape_ffea33_0)
        } else {
            setBackgroundResource(R.drawable.shape_fff_0)
        }
        // The measured size is copied into the model first, because the bounds below are read from
        // the model's width and height.
        textModel.width = measuredWidth
        textModel.height = measuredHeight

        val viewModel = printerViewModel()

        layout(
            viewModel.x.toInt(), viewModel.y.toInt(),
            (viewModel.x + viewModel.width).toInt(), (viewModel.y + viewModel.height).toInt()
        )
    }

    override fun printerViewModel(): PrinterViewModel {
        return textModel
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Forces wrap-content on any params given, so the view always sizes to its text; null
        // params are passed through unchanged.
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        super.setLayoutParams(params)
    }
}
