/*
 * An edit text that passes each released Back key to a registered listener before the input method
 * handles it.
 */
package com.velmebex.express.printer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class PrintTextEditTextView(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {
    private var keyBoardHideListener: ((Int, KeyEvent) -> Unit)? = null
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && (event.action == KeyEvent.ACTION_UP)) {
            super.onKeyPreIme(keyCode, event)
            keyBoardHideListener?.invoke(keyCode, event)
            // Returning false lets the event continue to the input method and the activity after
            // the listener has run.
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * The typed text as a String; setting it replaces the text.
     */
    var content: String?
        get() = text?.toString()
        set(value) = setText(value)

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnKeyBoardHideListener(onKeyBoardHideListener: (Int, KeyEvent) -> Unit) {
        keyBoardHideListener = onKeyBoardHideListener
    }
}
