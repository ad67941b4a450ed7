package com.velmebex.express.printer.ui.board

import com.velmebex.express.printer.ui.dialog.ImageOptionsDialog

class ImageOptionsClose(private val dialog:ImageOptionsDialog) : () -> Unit {
    /**
     * Only dismisses; values already sent to the board stay applied.
     */
    override fun invoke() {
        dialog.dismiss()
    }
}
