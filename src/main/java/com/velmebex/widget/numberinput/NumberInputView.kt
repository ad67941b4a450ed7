/*
 * A stepper built from an inflated layout: a valueInput EditText between minus and plus buttons.
 * init limits the field to one decimal separator and two decimals, and clamps typed values above
 * maxNumber through MaxNumberWatcher. It also lifts values below minNumber on focus loss and wires
 * the buttons to StepClickListener. inputNumber parses the field, accepting ',' as the decimal
 * separator.
 */
package com.velmebex.widget.numberinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R

/**
 * Number input widget.
 *
 * @property inputNumber Current input, minimum value = 0 by default.
 */
class NumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var inputNumber: Double
        get() {
            return try {
                // "2,5" reads as 2.5; empty or unparsable text reads as defaultValue, 0.0.
                findViewById<EditText>(R.id.valueInput).text.toString().replace(',', '.').toDouble()
            } catch (e: NumberFormatException) {
                defaultValue.toDouble()
            }
        }
        set(number) {
            // Writes Double.toString, so 3.0 shows as "3.0". The change runs MaxNumberWatcher,
            // then the caret moves to the end.
            findViewById<EditText>(R.id.valueInput).setText(number.toString())
            findViewById<EditText>(R.id.valueInput)
                .setSelection(findViewById<EditText>(R.id.valueInput).text.length)
        }
    var maxNumber = defaultMax
    var minNumber = defaultMin


    fun setMaxNUmber(number: Double) {
        this.maxNumber = number
    }


    fun setMinNUmber(number: Double) {
        this.minNumber = number
    }


    companion object {
        const val defaultValue = 0

        private const val defaultMax = 50.0
        private const val defaultMin = 0.0
    }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.number_input_view_layout,
            this, true
        )
        val text: EditText =
            findViewById<EditText>(R.id.valueInput)
        // Replaces any filters from the layout with the decimal filter alone.
        text.filters = arrayOf(DecimalPointInputFilter())
        text.addTextChangedListener(MaxNumberWatcher(this, text))
        text.onFocusChangeListener = MinNumberFocusListener(this, text)
        findViewById<TextView>(R.id.controllerMinus).setOnClickListener(StepClickListener(this, 0))
        findViewById<TextView>(R.id.controllerAdd).setOnClickListener(StepClickListener(this, 1))
    }
}

/**
 * Clamps the typed value to the view's maxNumber and keeps a single 0 when zeros are repeated.
 */
private class MaxNumberWatcher(
    private val numberInputView: NumberInputView,
    private val editText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        try {
            // Unparsable text such as "" or "." ends the pass without clamping or moving the
            // caret.
            editText.text.toString().replace(',', '.').toDouble()
        } catch (e: NumberFormatException) {
            return
        }
        val inputNumber = numberInputView.inputNumber
        val maxValue = numberInputView.maxNumber
        if (inputNumber > maxValue) {
            // With maxNumber 50.0, typing "51" becomes "50.0". This setText re-enters
            // afterTextChanged, where the value no longer exceeds the maximum.
            editText.setText(maxValue.toString())
        } else if (inputNumber == "0".toDouble()) {
            // 多个 0 时只保留一个
            if (Regex("0{2}").matches(editText.text)) {
                // matches() tests the whole text, so only exactly "00" collapses to "0".
                editText.setText("0")
            }
        }
        editText.setSelection(editText.text.length)
    }
}
