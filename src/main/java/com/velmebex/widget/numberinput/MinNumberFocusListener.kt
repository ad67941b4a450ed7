/*
 * On focus loss, rewrites a value below the view's minNumber as minNumber; values at or above it,
 * and focus gains, are left alone.
 */
package com.velmebex.widget.numberinput

import android.view.View
import android.widget.EditText

class MinNumberFocusListener(
    private val numberInputView: NumberInputView,
    private val editText: EditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (numberInputView.inputNumber < numberInputView.minNumber) {
                editText.setText("${numberInputView.minNumber}")
            }
        }
    }
}
