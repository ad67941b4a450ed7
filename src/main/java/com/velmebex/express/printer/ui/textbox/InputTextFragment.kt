/*
 * Builds a text-entry screen whose edit field is restyled from a TextOperationView panel.
 * onViewPrepared first records the field's starting text size and line-spacing multiplier in
 * textParams. It then wires a toggle for the panel and the panel's callbacks. Size and style
 * callbacks update the shared textParams and pass it to SpannableUtil for either the selection or
 * the whole text. Alignment, spacing and padding are set straight on the field.
 */
package com.velmebex.express.printer.ui.textbox

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.printer.data.TextParams
import com.velmebex.express.printer.util.SpannableUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.velmebex.express.R

/**
 * 文本输入
 */
class InputTextFragment : ExpressFragment() {
    /**
     * Last style codes reported by the panel, replaced wholesale on each onTextStyle call.
     */
    private val styleValue = HashSet<Int>()
    /**
     * Formatting state shared by all callbacks and handed to SpannableUtil, so each change carries
     * the latest size and flags.
     */
    private var textParams = TextParams()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Base values are captured before any callback runs, because later sizes and spacings are
        // computed from these bases so repeated changes don't compound.
        textParams.textSize = requireView().findViewById<AppCompatEditText>(R.id._input_text).textSize
        textParams.baseLineSpacingExtraMul = requireView().findViewById<AppCompatEditText>(R.id._input_text).lineSpacingMultiplier.toDouble()
        textParams.lineSpacingExtraMul = requireView().findViewById<AppCompatEditText>(R.id._input_text).lineSpacingMultiplier
        // Each tap flips the panel between VISIBLE and GONE, then reports the click to the
        // analytics helper.
        requireView().findViewById<TextView>(R.id._show_operation).setOnClickListener {
            val operation = requireView().findViewById<TextOperationView>(R.id._view_operation_more)
            operation.visibility = if (operation.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<TextOperationView>(R.id._view_operation_more).setViewOperationListener(object : TextOperationView.ViewOperationListener {
            override fun onTextSizeChange(v: View, value: Int) {
                // The new size is derived from the original textSize, not from the previous
                // newTextSize.
                textParams.newTextSize = SpannableUtil.addSize(value, textParams.textSize)
                val editText = requireView().findViewById<AppCompatEditText>(R.id._input_text)
                val start = editText.selectionStart
                val end = editText.selectionEnd
                // An end of -1 (no selection) or 0 (caret at the start) applies the change to the
                // whole text; otherwise only the selected characters are styled.
                if (end == -1 || end == 0) {
                    SpannableUtil.changeTextStyleAll(requireView().findViewById(R.id._input_text), textParams)
                } else {
                    // min and max order the bounds because the selection anchor may lie after the
                    // cursor, e.g. start 8 and end 3 give substring(3, 8).
                    val select = editText.text.toString().substring(minOf(start, end), maxOf(start, end))
                    SpannableUtil.changeTextStyle(requireView().findViewById(R.id._input_text), textParams, select)
                }
            }

            override fun onTextStyle(value: HashSet<Int>) {
                styleValue.clear()
                styleValue.addAll(value)
                // Codes 17 to 20 switch bold, italic, underline and strike-through on; any code
                // missing from the set turns its flag off.
                textParams.bold = value.contains(17)
                textParams.italic = value.contains(18)
                textParams.underline = value.contains(19)
                textParams.deleteLine = value.contains(20)
                Log.e("---------------------", textParams.toString())
                val editText = requireView().findViewById<AppCompatEditText>(R.id._input_text)
                val start = editText.selectionStart
                val end = editText.selectionEnd
                if (end == -1 || end == 0) {
                    SpannableUtil.changeTextStyleAll(requireView().findViewById(R.id._input_text), textParams)
                } else {
                    val select = editText.text.toString().substring(minOf(start, end), maxOf(start, end))
                    SpannableUtil.changeTextStyle(requireView().findViewById(R.id._input_text), textParams, select)
                }
            }

            override fun alignStyle(value: Int) {
                requireView().findViewById<AppCompatEditText>(R.id._input_text).gravity = value
            }

            override fun onAlignChange(v: View, value: Int) {
                // The multiplier is recomputed from the startup base and applied with zero extra
                // spacing.
                textParams.lineSpacingExtraMul = SpannableUtil.addLineSpacingExtraMul(value, textParams.baseLineSpacingExtraMul.toFloat())
                requireView().findViewById<AppCompatEditText>(R.id._input_text).setLineSpacing(0f, textParams.lineSpacingExtraMul)
            }

            override fun paddingLeft(value: Int) {
                val text = requireView().findViewById<AppCompatEditText>(R.id._input_text)
                // Padding grows from the current value, so calls accumulate; e.g. 10 and then 10
                // add 20 pixels in total.
                text.setPadding(text.paddingLeft + value, text.paddingTop, text.paddingRight, text.paddingBottom)
            }

            override fun paddingRight(value: Int) {
                val text = requireView().findViewById<AppCompatEditText>(R.id._input_text)
                text.setPadding(text.paddingLeft, text.paddingTop, text.paddingRight + value, text.paddingBottom)
            }
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.print_fragment_input_text
    }
}
