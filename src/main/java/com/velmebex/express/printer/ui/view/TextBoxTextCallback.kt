/*
 * Puts the given text into the board's top item when that item is an EditableTextView, then
 * redraws it.
 */
package com.velmebex.express.printer.ui.view

internal class TextBoxTextCallback(private val board: DrawingBoard) : (String) -> Unit {
    override fun invoke(text: String) {
        val item = board.topPrinterView
        if (item is EditableTextView) {
            item.setText(text)
            item.invalidate()
        }
    }
}
