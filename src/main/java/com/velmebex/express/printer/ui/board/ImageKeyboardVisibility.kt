/*
 * Sets the text editor's focus from keyboard events: focus is dropped while the keyboard shows,
 * and when it hides focus returns only if the reported height fits the editor.
 */
package com.velmebex.express.printer.ui.board

class ImageKeyboardVisibility(private val fragment:PrintBoardFragment) : (Boolean, Float) -> Unit {
    override fun invoke(visible: Boolean, keyboardHeight: Float) {
        val editView = fragment.binding.textEditView ?: return
        if (visible) {
            editView.clearFocus()
        } else {
            // For example, a reported height of 800 against an editor 600 high clears focus, while
            // 400 requests it.
            if (keyboardHeight > editView.height) {
                fragment.binding.textEditView.clearFocus()
            } else {
                fragment.binding.textEditView.requestFocus()
            }
        }
    }
}
