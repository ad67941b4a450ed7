/*
 * Handles taps on nudge buttons, with the action chosen by the position given at construction.
 * Positions 0 and 1 shift text right or left by 10 px of padding. The target is the edit field
 * when the fragment's addSelectedViewType is 1, or the drawing board's top view when it is 2, and
 * each new padding is written both into textParams or viewParams and onto the view. Positions 2
 * and 3 step seekBarAlign down or up by 10. Position 4 steps seekBar down by 1, and any other
 * position steps it up, each clamped to the bar's range.
 */
package print.textbox.listeners

import android.view.View
import com.velmebex.express.printer.ui.board.PrintBoardFragment
import com.velmebex.express.printer.ui.textbox.TextOperationView
import com.velmebex.express.printer.ui.view.DrawingBoard
import com.velmebex.express.printer.ui.view.EditableTextView
import com.velmebex.express.printer.widget.PrintTextEditTextView

/**
 * mode is fixed at construction, so one instance serves exactly one button's action.
 */
class TextOpClickListener(textOperationView: TextOperationView, position: Int) : View.OnClickListener {
    val owner = textOperationView
    val mode = position
    override fun onClick(view: View?) {
        when (mode) {
            // shift the text to the right
            0 -> {
                with(owner) {
                    // The owner's listener must be a PrintBoardFragment; any other type makes this
                    // cast throw ClassCastException.
                    val fragment = listener as PrintBoardFragment
                    when (fragment.addSelectedViewType) {
                        // text in the edit field
                        1 -> {
                            val editText = fragment.binding.printEditText as PrintTextEditTextView
                            // Left padding grows by 10 up to measuredWidth - 200. With width 600,
                            // padding 350 becomes 360, but padding 395 becomes 400, not 405.
                            fragment.textParams.paddingLeft =
                                if (editText.paddingLeft + 10 < editText.measuredWidth - 200) editText.paddingLeft + 10
                                else editText.measuredWidth - 200
                            // Right padding shrinks by 10 but never goes below
                            // fragment.paddingRight.
                            var newPaddingRight = fragment.paddingRight
                            // Example: with fragment.paddingRight 20 and a current right padding
                            // of 25, the result is 20, since 15 is not above the floor.
                            if (editText.paddingRight - 10 > newPaddingRight) newPaddingRight = editText.paddingRight - 10
                            fragment.textParams.paddingRight = newPaddingRight
                            // Top and bottom padding are kept, and the values stored in textParams
                            // are exactly the ones applied, so the two stay equal.
                            editText.setPadding(fragment.textParams.paddingLeft, editText.paddingTop, fragment.textParams.paddingRight, editText.paddingBottom)
                        }
                        // text view selected on the drawing board
                        2 -> {
                            val topPrinterView = (fragment.binding.drawingBoard as DrawingBoard).topPrinterView
                            // Any other kind of top view, or none, leaves the tap without effect.
                            if (topPrinterView is EditableTextView) {
                                // Unlike the edit field case, left padding here has no upper
                                // limit, and right padding only stops at 0: 7 becomes 0 and 25
                                // becomes 15.
                                fragment.viewParams.paddingLeft = topPrinterView.paddingLeft + 10
                                fragment.viewParams.paddingRight = if (topPrinterView.paddingRight >= 10) topPrinterView.paddingRight - 10 else 0
                                topPrinterView.setPadding(fragment.viewParams.paddingLeft, topPrinterView.paddingTop, fragment.viewParams.paddingRight, topPrinterView.paddingBottom)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // shift the text to the left
            1 -> {
                with(owner) {
                    val fragment = listener as PrintBoardFragment
                    when (fragment.addSelectedViewType) {
                        1 -> {
                            val editText = fragment.binding.printEditText as PrintTextEditTextView
                            // This mirrors position 0. Right padding grows under the same
                            // measuredWidth - 200 cap, and left padding shrinks toward the
                            // fragment.paddingLeft floor.
                            fragment.textParams.paddingRight =
                                if (editText.paddingRight + 10 < editText.measuredWidth - 200) editText.paddingRight + 10
                                else editText.measuredWidth - 200
                            var newPaddingLeft = fragment.paddingLeft
                            if (editText.paddingLeft - 10 > newPaddingLeft) newPaddingLeft = editText.paddingLeft - 10
                            fragment.textParams.paddingLeft = newPaddingLeft
                            editText.setPadding(fragment.textParams.paddingLeft, editText.paddingTop, fragment.textParams.paddingRight, editText.paddingBottom)
                        }
                        2 -> {
                            val topPrinterView = (fragment.binding.drawingBoard as DrawingBoard).topPrinterView
                            if (topPrinterView is EditableTextView) {
                                // Right padding grows without limit, while left padding drops by
                                // 10 but never below 0.
                                fragment.viewParams.paddingRight = topPrinterView.paddingRight + 10
                                fragment.viewParams.paddingLeft = if (topPrinterView.paddingLeft >= 10) topPrinterView.paddingLeft - 10 else 0
                                topPrinterView.setPadding(fragment.viewParams.paddingLeft, topPrinterView.paddingTop, fragment.viewParams.paddingRight, topPrinterView.paddingBottom)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Setting progress from code makes the SeekBar notify its OnSeekBarChangeListener when
            // the value changes, so the bar's own handler applies the new value. Example: 15
            // becomes 5, and 10 or less becomes 0.
            2 -> with(owner) { if (seekBarAlign.progress > 10) seekBarAlign.progress = seekBarAlign.progress - 10 else seekBarAlign.progress = 0 }
            // Example with max 100: 85 becomes 95, and 95 becomes 100.
            3 -> with(owner) { if (seekBarAlign.progress + 10 < seekBarAlign.max) seekBarAlign.progress = seekBarAlign.progress + 10 else seekBarAlign.progress = seekBarAlign.max }
            // This steps by 1, and a bar already at 0 stays at 0.
            4 -> with(owner) { if (seekBar.progress >= 1) seekBar.progress = seekBar.progress - 1 else seekBar.progress = 0 }
            else -> with(owner) { if (seekBar.progress + 1 < seekBar.max) seekBar.progress = seekBar.progress + 1 else seekBar.progress = seekBar.max }
        }
    }
}
