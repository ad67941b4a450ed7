/*
 * Number field whose watcher replaces positive entries with maxLast and negative entries with 0,
 * and strips one leading zero from longer text. maxLast starts at 0 and follows whatever numeric
 * text the watcher leaves in place.
 */
package com.velmebex.express.freight

import android.content.Context
import android.util.AttributeSet
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R
import org.jetbrains.anko.toast

class RegionNumberEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    var maxLast = 0
    fun setTextWatcher(mPrintStatusBlock: ((Boolean) -> Unit)?) {
        // Each call adds another MaxLastWatcher to the field.
        addTextChangedListener(MaxLastWatcher(this))
    }
}

/**
 * The enterprise fill form's watcher for this field (its kind 1): a positive value is put back to
 * maxLast with a toast, a negative one becomes 0, and maxLast follows the shown text.
 */
private class MaxLastWatcher(private val regionNumberEditText: RegionNumberEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (start < 0) return
        if (s == null || s.isEmpty()) {
            return
        }
        var text: CharSequence = s
        try {
            val value = s.toString().toInt()
            if (value > 0) {
                text = regionNumberEditText.maxLast.toString()
                // setText re-enters onTextChanged, and with maxLast at 0 the nested pass sees 0
                // and changes nothing, e.g. typing 5 leaves 0 and shows the toast.
                regionNumberEditText.setText(text)
                val context = regionNumberEditText.context
                context.toast(String.format(regionNumberEditText.context.getString(R.string.declared_value_cannot_exceed_50000), 0))
            } else if (value < 0) {
                text = 0.toString()
                regionNumberEditText.setText(text)
            }
            regionNumberEditText.setSelection(text.length)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        text.toString().toIntOrNull()?.let { regionNumberEditText.maxLast = it }
    }

    override fun afterTextChanged(s: Editable?) {
        val str = s.toString()
        if (s.toString().length > 1 && str.startsWith("0")) {
            // Drops one leading zero, e.g. 05 becomes 5; a lone 0 is kept.
            s?.replace(0, 1, "")
        }
    }
}
