/*
 * Ignores both the key code and the event, and only clears focus from printTextEdit.
 */
package com.velmebex.express.printer.ui.board

import android.view.KeyEvent

class PrintBoardFragmentInitListeners4(private val fragment: PrintBoardFragment) : (Int, KeyEvent) -> Unit {
    override fun invoke(it1: Int, it2: KeyEvent) {
        val binding = fragment.binding
        binding.printTextEdit.clearFocus()
    }
}
