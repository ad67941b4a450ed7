/*
 * Moves a NumberInputView's value by one per click: direction 0 steps down and any other value
 * steps up. The result is written as the field text, with the caret moved to the end.
 */
package com.velmebex.widget.numberinput

import android.view.View
import android.widget.EditText
import com.velmebex.express.R

class StepClickListener(
    private val numberInput: NumberInputView,
    private val direction: Int // 0:-, 1:+
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (direction) {
            0 -> { // -
                // At or below the floor the text becomes minNumber as a Double, so 1.0 with
                // minimum 0 gives "0.0". Otherwise the value is truncated first, so 3.7 gives "2".
                numberInput.findViewById<EditText>(R.id.valueInput).setText(
                    "${
                        if (numberInput.inputNumber - 1 <= numberInput.minNumber) {
                            numberInput.minNumber
                        } else {
                            numberInput.inputNumber.toInt() - 1
                        }
                    }"
                )
                numberInput.findViewById<EditText>(R.id.valueInput)
                        .setSelection(numberInput.findViewById<EditText>(R.id.valueInput).text.length)
            }
            else -> { // +
                // At or above maxNumber the text becomes maxNumber, e.g. "50.0". Otherwise 3.7
                // truncates and gives "4", and MaxNumberWatcher clamps a step that passes a
                // fractional maximum.
                numberInput.findViewById<EditText>(R.id.valueInput).setText(
                    "${
                        if (numberInput.inputNumber >= numberInput.maxNumber) {
                            numberInput.maxNumber
                        } else {
                            numberInput.inputNumber.toInt() + 1
                        }
                    }"
                )
                numberInput.findViewById<EditText>(R.id.valueInput)
                        .setSelection(numberInput.findViewById<EditText>(R.id.valueInput).text.length)
            }
        }
    }
}
