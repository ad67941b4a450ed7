/*
 * Returns true while the text input and the drawing board both stay within ten screen heights;
 * otherwise it shows a confirm-only alert and returns false.
 */
package com.velmebex.express.printer.ui.board

import com.velmebex.express.R
import kotlin.math.max
import org.jetbrains.anko.alert
import org.jetbrains.anko.AndroidAlertBuilder

class HeightLimitCheck(private val fragment: PrintBoardFragment) : () -> Boolean {
    override fun invoke(): Boolean {

        // Only the taller of the two views is compared, so on a 2340-pixel screen the limit is
        // 23400 px.
        return if (max(fragment.binding.printEditText.height, fragment.binding.drawingBoard.currentHeight) > fragment.resources.displayMetrics.heightPixels * 10) {
            fragment.requireActivity().alert {
                val message = fragment.getString(R.string.input_content_too_long)
                (this as AndroidAlertBuilder).run {
                    this.message = message
                    positiveButton(R.string.confirm) {}
                }
            }.show()

            false
        } else true

    }
}
