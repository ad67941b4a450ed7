/*
 * Ends text editing on the board: hides the text operation panel, removes focus from the editor
 * and hides the keyboard.
 */
package com.velmebex.express.printer.ui.board

import android.view.View

class ImageOptionsClearFocus(private val fragment:PrintBoardFragment) : () -> Unit {
     override fun invoke() {
         fragment.binding.textOperationView.visibility = View.GONE
         fragment.binding.textEditView.clearFocus()
         fragment.hideSoftInput()
    }
}
