/*
 * Runs after the click delay and turns the tap count the board has gathered in pendingTaskCount
 * into a single-click or double-click action. Mode 0 treats target as a text layout item and view
 * as an EditableTextView; any other mode treats target as an ImageModel. Both branches reset the
 * count to zero and remove every pending callback and message on the view's handler, so tasks
 * still queued from the same burst of taps never run.
 */
package com.velmebex.express.printer.ui.view

import android.view.View
import com.velmebex.express.R
import com.velmebex.express.printer.ui.dialog.PrintBottomDialog
import com.velmebex.express.printer.data.ImageModel

/**
 * Runs the delayed single/double click handling of a text box or an image item
 */
class DelayedControlTask(
    private val board: DrawingBoard,
    private val target: Any?,
    private val view: View,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // text box single/double click logic
                val printerView = target as PrinterLayoutItem
                val etView = view as EditableTextView
                // A count of 1 is a single click. A count of 2 opens the input dialog only when
                // the item is itself an EditableTextView. A count of 3 or more matches no branch
                // and is only reset.
                if (board.pendingTaskCount == 1) {
                    // single click
                    board.textBoxClickCallback?.invoke()
                } else if (board.pendingTaskCount == 2 && printerView is EditableTextView) {
                    // double click -> show text input dialog
                    val text = printerView.text.toString()
                    // The dialog starts with the item's current text, uses the please_input string
                    // as its hint, and is kept on the board.
                    board.printBottomDialog = PrintBottomDialog(
                        text,
                        board.context,
                        TextBoxTextCallback(board),
                        etView.resources.getString(R.string.please_input)
                    )
                }
                board.pendingTaskCount = 0
                etView.handler.removeCallbacksAndMessages(null)
            }

            else -> {
                // ImageView single/double click logic
                val target = target as ImageModel
                if (board.pendingTaskCount == 1) {
                    // Single clicks act for image types 0, 1 and 2, and double clicks only for
                    // type 0. Any other type just has its count cleared.
                    if (target.type == 0 || target.type == 1 || target.type == 2) {
                        board.imageClickCallback?.invoke()
                    }
                }
                if (board.pendingTaskCount == 2 && target.type == 0) {
                    board.imageDoubleClickCallback?.invoke()
                }
                view.getHandler().removeCallbacksAndMessages(null)
                board.pendingTaskCount = 0
            }
        }
    }
}
