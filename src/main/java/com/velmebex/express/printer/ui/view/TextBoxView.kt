/*
 * A print-layout item made of an image above a line of text, backed by an ImageTextModel.
 * onMeasure fixes the height to the bitmap height plus 24dp. layoutToBounds copies the measured
 * size into the model, places the item at the model's x and y, and splits it into image and text
 * areas. setBitmap and setText update both the model and the inflated children.
 */
package com.velmebex.express.printer.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.printer.data.ImageTextModel
import com.velmebex.express.printer.data.PrinterViewModel
import com.velmebex.express.R

class TextBoxView(context: Context, private val model: ImageTextModel) : LinearLayout(context),
    PrinterLayoutItem {
    override fun getView(): View {
        return this
    }

    override fun layoutToBounds() {
        model.width = measuredWidth
        model.height = measuredHeight
        layout(
            model.x.toInt(), model.y.toInt(),
            (model.x + model.width).toInt(), (model.y + model.height).toInt()
        )
        // The image child fills the width at the bitmap's height, and the text child takes the
        // rest. model.bitmap must be set before this runs, or it throws.
        findViewById<View>(R.id.print_layout_image_text_iv).layout(
            0,
            0,
            model.width,
            model.bitmap!!.height
        )
        findViewById<View>(R.id.print_layout_image_text_tv).layout(
            0,
            model.bitmap!!.height,
            model.width,
            model.height
        )
    }

    override fun getBounds(): PrinterViewModel {
        return model
    }

    /**
     * Height is the bitmap height plus 24dp for the text
     */
    override fun onMeasure(widthMeasureSpec_: Int, heightMeasureSpec_: Int) {
        // For example, a density of 2 gives 48 px. With a bitmap 300 px tall the height is exactly
        // 348 px, and with no bitmap it is 48 px.
        val h: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
        val heightMeasureSpec: Int = MeasureSpec.makeMeasureSpec(
            h + (model.bitmap?.height ?: 0),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec_, heightMeasureSpec)
    }

    fun setBitmap(bitmap: Bitmap) {
        model.bitmap = bitmap
        (findViewById<View>(R.id.print_layout_image_text_iv) as ImageView).setImageBitmap(
            bitmap
        )
    }

    fun setText(text: String?) {
        // A null text is stored in the model as an empty string but passed to the TextView as
        // null.
        model.text = text ?: ""
        (findViewById<View>(R.id.print_layout_image_text_tv) as TextView).setText(text)
    }

    init {
        // This inflates the image and text children that the id lookups in this class rely on.
        LayoutInflater.from(context).inflate(R.layout.print_layout_image_text, this)
        setBackgroundResource(R.drawable.printer_view_bg)
        setPadding(1, 1, 1, 1)
    }
}
