package com.velmebex.express.printer.ui.board

import android.view.View

class ImageOptionsClearFocus(private val f:PrintBoardFragment) : () -> Unit {
     /**
      * Unlike ImageOptionsHide, this also clears focus from the text edit view.
      */
     override fun invoke() {
         f.binding.textOperationView.visibility = View.GONE
         f.binding.textEditView.clearFocus()
         f.hideSoftInput()
    }
}
