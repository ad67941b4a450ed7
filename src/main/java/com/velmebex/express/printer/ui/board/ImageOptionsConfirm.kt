/*
 * On confirm, sets the drawing board's brightness and contrast filters to the values given at
 * construction, then dismisses the image options dialog.
 */
package com.velmebex.express.printer.ui.board

import com.velmebex.express.printer.ui.dialog.PrintImageOpDialog

class ImageOptionsConfirm(private val fragment:PrintBoardFragment, private val brightness:Float, private val contrast:Float, private val dialog:PrintImageOpDialog) : () -> Unit {
     override fun invoke() {
         fragment.binding.drawingBoard.setBrightnessFilter(brightness)
         fragment.binding.drawingBoard.setContrastFilter(contrast)
         dialog.dismiss()
    }
}
