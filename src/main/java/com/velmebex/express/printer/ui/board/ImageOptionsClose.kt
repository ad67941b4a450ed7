/*
 * Dismisses the image options dialog when its close action fires, leaving the board unchanged.
 */
package com.velmebex.express.printer.ui.board

import com.velmebex.express.printer.ui.dialog.PrintImageOpDialog

class ImageOptionsClose(private val dialog:PrintImageOpDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
