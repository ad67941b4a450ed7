/*
 * Passes each contrast value from the image dialog straight to the drawing board's filter.
 */
package com.velmebex.express.printer.ui.board

class ImageOptionsContrast(private val fragment:PrintBoardFragment) : (Float) -> Unit {
     override fun invoke(p1: Float) {
        fragment.binding.drawingBoard.setContrastFilter(p1)
    }
}
