/*
 * Runs when the text tab is tapped: after switching to tab 1 and hiding the formatting panel, it
 * adds a new editable text box to the drawing board. This only happens when the board's
 * overMaxHeightCheck is set and returns true. The box goes below the lowest existing item or the
 * input view, its touches go to the board's onTextBoxTouch, and imageAddCallback runs 500 ms
 * later.
 */
package com.velmebex.express.printer.ui.board

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.view.children
import com.velmebex.express.R
import com.velmebex.express.printer.ui.view.EditableTextView
import com.velmebex.express.printer.ui.view.PrinterLayoutItem
import com.velmebex.widget.button.TabButton
import kotlin.math.max
import com.velmebex.express.printer.data.NewTextViewModel

class TextTabClickListener(private val fragment: PrintBoardFragment) : Function1<TabButton, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") tab: TabButton) {
        fragment.switchTab(1)
        fragment.binding.textOperationView.visibility = View.GONE
        fragment.binding.drawingBoard.run {
            if (overMaxHeightCheck?.invoke() == true) {
                // A pendingHeight of 0 becomes half the screen height, for example 1170 px on a
                // 2340-pixel screen.
                if (pendingHeight == 0)
                    pendingHeight = resources.displayMetrics.heightPixels / 2
                topPrinterView?.bounds?.selected = false
                val x = width / 3.4f
                // Takes the bottom of the item whose y plus height is greatest; with no items it
                // falls back to 50 dp, which is 150 px at density 3.
                val y = children.filterIsInstance<PrinterLayoutItem>().maxByOrNull { it.view.y + (it as View).height }?.view?.bottom ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt()
                val newY = max(y, inputView.bottom)
                val bean = NewTextViewModel().apply {
                    text = ""
                    textSize = 16f
                    textColor = Color.parseColor("#303133")
                    gravity = Gravity.CENTER
                    this.x = x
                    // The box starts 30 px below the larger of that bottom and the input view's
                    // bottom.
                    this.y = newY + 30f
                    editable = true
                }

                bean.text = context.getString(R.string.double_click_the_text_to_edit_the_content)

                addView(EditableTextView(context, bean).apply {
                    setOnTouchListener { v, event -> this@run.onTextBoxTouch(this, v, event) }
                })


                requestLayout()
                requestLayout()
                handler.postDelayed({ imageAddCallback?.invoke() }, 500)
            }
        }
        fragment.hideSoftInput()
        fragment.binding.appIndexBinding.indicatorView.x = -200f
    }
}
