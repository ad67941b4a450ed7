/*
 * Shows an image element of a printable layout, backed by an ImageModel, with a bordered
 * background and 1px padding.
 */
package com.velmebex.express.printer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.velmebex.express.printer.data.ImageModel
import com.velmebex.express.R

@SuppressLint("ViewConstructor")
class PrinterImageView constructor(context: Context, private val imageModel: ImageModel) :
    AppCompatImageView(context), PrinterView {


    override fun contentView(): View = this

    init {
        setBackgroundResource(R.drawable.printer_view_bg)
        setPadding(1, 1, 1, 1)
    }

    /**
     * Unlike the text views, the bounds come only from the model's stored width and height, not
     * from the measured size, so the model must already hold the intended size.
     */
    override fun layout() {
        val viewModel = printerViewModel()

        layout(
            viewModel.x.toInt(), viewModel.y.toInt(),
            (viewModel.x + viewModel.width).toInt(), (viewModel.y + viewModel.height).toInt()
        )
    }

    override fun printerViewModel(): ImageModel {
        return imageModel
    }


}
