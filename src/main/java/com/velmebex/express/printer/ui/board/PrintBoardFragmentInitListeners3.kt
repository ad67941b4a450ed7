/*
 * Puts the board into text entry by focusing printTextEdit, hiding textOperationView and asking
 * implicitly for the keyboard; if the system service is not an InputMethodManager, the keyboard
 * request is skipped.
 */
package com.velmebex.express.printer.ui.board

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class PrintBoardFragmentInitListeners3(private val fragment: PrintBoardFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        binding.printTextEdit.requestFocus()
        binding.textOperationView.visibility = View.GONE
        (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            binding.printTextEdit,
            InputMethodManager.SHOW_IMPLICIT)
    }
}
