package com.velmebex.express.printer.ui.board

import android.view.View

class ImageOptionsHide(private val f: PrintBoardFragment) : () -> Unit {
    /**
     * Hides the text operation panel and the soft keyboard together.
     */
    override fun invoke() {
        f.binding.textOperationView.visibility = View.GONE
        f.hideSoftInput()
    }
}
