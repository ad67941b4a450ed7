/*
 * Shows a bitmap stacked above one line of text, both held in an ImageTextModel. setBitmap and
 * setText update the model and the inflated child views together. Measuring fixes the height to
 * the bitmap height plus 24dp. layout() then stores the measured size in the model, places this
 * view at the model's position and splits it into an image band with a text band below it. A
 * bitmap must be set before layout() runs, because that pass reads it with !!.
 */
package com.velmebex.express.printer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.printer.data.ImageTextModel
import com.velmebex.express.R

@SuppressLint("ViewConstructor")
class PrinterImageTextView constructor(context: Context, private val imageModel: ImageTextModel) :
    LinearLayout(context), PrinterView {

    override fun contentView(): View = this

    init {
        LayoutInflater.from(context).inflate(R.layout.print_layout_image_text, this)
        setBackgroundResource(R.drawable.printer_view_bg)
        setPadding(1, 1, 1, 1)
    }

    fun setBitmap(bitmap: Bitmap) {
        printerViewModel().bitmap = bitmap
        findViewById<ImageView>(R.id.print_layout_image_text_iv).setImageBitmap(bitmap)
    }

    fun setText(text: String) {
        printerViewModel().text = text
        findViewById<TextView>(R.id.print_layout_image_text_tv).text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 200px-tall bitmap on a screen with density 2.0 gives an exact height of 200 +
        // 48 = 248px; with no bitmap, only the 48px text strip is reserved. The width spec from
        // the parent is passed on unchanged.
        val textHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f, resources.displayMetrics
        ).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (printerViewModel().bitmap?.run {
                    height
                } ?: 0) + (textHeight),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun layout() {
        val viewModel = printerViewModel()

        viewModel.width = measuredWidth
        viewModel.height = measuredHeight

        layout(
            viewModel.x.toInt(), viewModel.y.toInt(),
            (viewModel.x + viewModel.width).toInt(), (viewModel.y + viewModel.height).toInt()
        )

        findViewById<ImageView>(R.id.print_layout_image_text_iv).run {
            // Child coordinates are relative to this view. The image takes a top band exactly as
            // tall as the bitmap, and the text fills the rest, rows 200 to 248 in the example
            // above.
            layout(0, 0, viewModel.width, printerViewModel().bitmap!!.height)
        }

        findViewById<TextView>(R.id.print_layout_image_text_tv).run {
            layout(0, printerViewModel().bitmap!!.height, viewModel.width, viewModel.height)
        }

    }

    override fun printerViewModel(): ImageTextModel {
        return imageModel
    }
}
