/*
 * Runs when the select tab is tapped: it switches to tab 0, clears the selection flag on every
 * PrinterLayoutItem on the drawing board, and toggles the text formatting panel. When the panel
 * opens, its seek bars, style checkboxes and alignment buttons are filled from the fragment's
 * textParams before it becomes visible. When the panel is already showing, the tap just hides it.
 */
package com.velmebex.express.printer.ui.board

import android.view.Gravity
import android.view.View
import com.velmebex.express.printer.ui.view.PrinterLayoutItem
import com.velmebex.widget.button.TabButton

class SelectTabClickListener(val fragment: PrintBoardFragment) : Function1<TabButton, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") tab: TabButton) {
        fragment.switchTab(0)
        fragment.binding.drawingBoard.run {
            (0 until childCount).forEach {
                // The safe cast and safe calls skip children that are not PrinterLayoutItem or
                // have no bounds.
                getChildAt(it).apply { (this as? PrinterLayoutItem)?.bounds?.selected = false }
                requestLayout()
            }
        }
        fragment.binding.textOperationView.apply {
            if (this.visibility == View.GONE) {
                fragment.hideSoftInput()
                fragment.editMode = 3
                fragment.textParams.apply {
                    seekBar.progress = textSizeProgress
                    textBold.isChecked = bold
                    textInclined.isChecked = italic
                    textUnderline.isChecked = underline
                    textStrikeThrough.isChecked = deleteLine
                    seekBarAlign.progress = lineSpacingExtraMulProgress
                    // Any gravity other than left, right or centre-horizontal falls back to the
                    // centre button.
                    when (gravity) {
                        Gravity.LEFT -> rbAlignLeft.isChecked = true
                        Gravity.RIGHT -> rbAlignRight.isChecked = true
                        Gravity.CENTER_HORIZONTAL -> rbAlignCenter.isChecked = true
                        else -> rbAlignCenter.isChecked = true
                    }
                }
                fragment.editMode = 1
                fragment.binding.textOperationView.visibility = View.VISIBLE
            } else {
                fragment.binding.textOperationView.visibility = View.GONE
            }
        }

        // The indicator moves under tabButton, while the other tabs set its x to -200.
        fragment.binding.appIndexBinding.run { indicatorView.x = tabButton.x }
    }
}
