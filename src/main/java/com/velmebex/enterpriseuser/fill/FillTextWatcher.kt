/*
 * Text watcher whose afterTextChanged does all the work. Kind 0 debounces a delayed action on
 * numberEdit, and the other kinds clamp a NumberInputView's value to its maximum and collapse a
 * double zero.
 */
package com.velmebex.enterpriseuser.fill

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velmebex.express.R
import com.velmebex.widget.numberinput.NumberInputView
import tasks.DelayedActionRunner

/**
 * kind fixes what target and extra must be. Kind 0 needs a BaseFillFragment and a
 * DelayedActionRunner. Other kinds need a NumberInputView and its EditText. (Kind 1, the
 * RegionNumberEditText's watcher, stands in RegionNumberEditText as its MaxLastWatcher.)
 */
class FillTextWatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

       when (kind) {
           0 -> {
               val handler = target as BaseFillFragment
               // Cancelling first makes each keystroke restart the delay, so the runner fires
               // once, 500 ms after typing stops, and only if the current text is a number above
               // 1: "3" posts it, while "0.5" or empty text does not.
               handler.binding.numberEdit.removeCallbacks(extra as DelayedActionRunner)
               if (s != null && s.isNotEmpty() && handler.isNumber() && s.toString().trim().toDouble() > 1) {
                   handler.binding.numberEdit.postDelayed(extra, 500)
               }
           }
           else -> {
               val editText = extra as EditText
               val numberInputView = target as NumberInputView
               // The parse only tests the field; non-numeric text returns early and leaves the
               // cursor where it is.
               try {
                   numberInputView.findViewById<EditText>(R.id.valueInput).text.toString().toDouble()
               } catch (e: NumberFormatException) {
                   return
               }
               val inputNumber = numberInputView.inputNumber
               val maxValue = numberInputView.maxValue
               if (inputNumber > maxValue) {
                   // With maxValue 50.0, typing 60 rewrites the text to "50.0".
                   editText.setText(maxValue.toString())
               } else if (numberInputView.inputNumber == "0".toDouble()) {
                   // 多个 0 时只保留一个
                   if (Regex("0{2}").matches(editText.text)) {
                       editText.setText("0")
                   }
               }
               // The cursor goes to the end after any rewrite.
               editText.setSelection(editText.text.length)
           }
       }
    }
}
