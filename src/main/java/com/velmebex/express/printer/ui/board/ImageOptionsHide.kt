/*
 * Closes the text operation panel and the soft keyboard, and leaves the editor's focus as it is.
 */
package com.velmebex.express.printer.ui.board

import android.view.View

class ImageOptionsHide(private val fragment: PrintBoardFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.textOperationView.visibility = View.GONE
        fragment.hideSoftInput()
    }
}
