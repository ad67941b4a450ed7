package com.velmebex.enterpriseuser.fill

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velmebex.express.R
import com.velmebex.express.freight.RegionNumberEditText
import com.velmebex.widget.numberinput.NumberInputView
import tasks.DelayedActionRunner
import org.jetbrains.anko.toast
import pi.b_2

/**
 * kind fixes what target and extra must be. Kind 0 needs a BaseFillFragment and a
 * DelayedActionRunner. Kind 1 needs a RegionNumberEditText and an optional callback. Other kinds
 * need a NumberInputView and its EditText.
 */
class FillTextWatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
                val regionNumberEditText = target as RegionNumberEditText
                if (start < 0) return
                if (s == null || s.isEmpty()) {
                    return
                }
                var text: CharSequence = s
                try {
                    val value = s.toString().toInt()
                    if (value > 0) {
                        text = regionNumberEditText.maxLast.toString()
                        regionNumberEditText.setText(text)
                        val context = regionNumberEditText.context
                        context.toast(String.format(regionNumberEditText.context.getString(R.string.declared_value_cannot_exceed_50000), 0))
                    } else if (value < 0) {
                        text = 0.toString()
                        regionNumberEditText.setText(text)
                    }
                    // Puts the cursor after any replaced text.
                    regionNumberEditText.setSelection(text.length)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                regionNumberEditText.maxLast = text.toString().toInt()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

       when (kind) {
           0 -> {
               val handler = target as BaseFillFragment
               // Cancels any pending run first, so only the last edit within 500 ms fires it.
               handler.binding.numberEdit.removeCallbacks(extra as DelayedActionRunner)
               // Posts only for numeric input above 1, so "1" or "0.5" posts nothing.
               if (s != null && s.isNotEmpty() && handler.isNumber() && s.toString().trim().toDouble() > 1) {
                   handler.binding.numberEdit.postDelayed(extra, 500)
               }
           }
           1 -> {
               val str = s.toString()
               // Drops one leading zero when more digits follow, so "05" becomes "5" while a lone
               // "0" stays.
               if (s.toString().length > 1 && str.startsWith("0")) {
                   s?.replace(0, 1, "")
               }
               val function1 = extra as b_2<String, Unit>?
               if (function1 != null) {
                   function1.invoke(s.toString())
               }
           }
           else -> {
               val editText = extra as EditText
               val numberInputView = target as NumberInputView
               // Empty or non-numeric input leaves the field unchanged.
               try {
                   numberInputView.findViewById<EditText>(R.id.valueInput).text.toString().toDouble()
               } catch (e: NumberFormatException) {
                   return
               }
               val inputNumber = numberInputView.inputNumber
               val maxValue = numberInputView.maxValue
               // Values above maxValue are clamped to it.
               if (inputNumber > maxValue) {
                   editText.setText(maxValue.toString())
               } else if (numberInputView.inputNumber == "0".toDouble()) {
                   // 多个 0 时只保留一个
                   if (Regex("0{2}").matches(editText.text)) {
                       editText.setText("0")
                   }
               }
               // Keeps the cursor at the end after any setText.
               editText.setSelection(editText.text.length)
           }
       }
    }
}
