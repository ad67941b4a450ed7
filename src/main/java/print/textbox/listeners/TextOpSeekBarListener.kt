/*
 * Applies slider moves to text formatting: mode 0 sets line spacing, and any other mode sets text
 * size. Each change first labels the PrintSeekBar. Then, by the fragment's addSelectedViewType, it
 * updates either the edit field (1) through textParams, or the drawing board's top
 * EditableTextView (2) through viewParams and its NewTextViewModel. Values are built with
 * BigDecimal and cut to two decimals by a DecimalFormat pinned to '.', so Float.valueOf can parse
 * them whatever the device locale. In the edit field, a new text size goes to a per-selection
 * entry in specialTextMap when a range is selected, or to the whole field otherwise.
 */
package print.textbox.listeners

import android.widget.SeekBar
import app.render.TextSpans
import com.velmebex.express.printer.data.NewTextViewModel
import app.text.SpecialText
import com.velmebex.express.printer.ui.board.PrintBoardFragment
import com.velmebex.express.printer.ui.textbox.TextOperationView
import com.velmebex.express.printer.ui.view.DrawingBoard
import com.velmebex.express.printer.ui.view.EditableTextView
import com.velmebex.express.printer.widget.PrintSeekBar
import com.velmebex.express.printer.widget.PrintTextEditTextView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TextOpSeekBarListener(textOperationView: TextOperationView, alignType: Int) : SeekBar.OnSeekBarChangeListener {
    val owner = textOperationView
    val mode = alignType
    /**
     * fromUser is not checked, so progress set from code is applied exactly like a drag.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            // line spacing
            0 -> {
                // The label shows progress + 10: progress 20 gives "30.00" and the label "30".
                val myBig = BigDecimal(1.0).multiply(BigDecimal(progress)).add(BigDecimal(10.0))
                val df = DecimalFormat("0.00")
                val symbol = DecimalFormatSymbols(Locale.US)
                symbol.decimalSeparator = '.'
                df.decimalFormatSymbols = symbol
                val str = df.format(myBig)
                val f = java.lang.Float.valueOf(str)
                (bar as PrintSeekBar).setProgressText(f.toInt().toString())
                with(owner) {
                    with(listener as PrintBoardFragment) {
                        when (addSelectedViewType) {
                            1 -> {
                                // The multiplier is the base plus 0.1 per step, rounded to two
                                // places: base 1.0 and progress 5 give 1.50. BigDecimal(0.1) holds
                                // the double's exact binary value, slightly above 0.1, and the
                                // two-place rounding hides that.
                                val myBig1 = BigDecimal(0.1).multiply(BigDecimal(progress)).add(BigDecimal(textParams.baseLineSpacingExtraMul))
                                val df1 = DecimalFormat("0.00")
                                val symbol1 = DecimalFormatSymbols(Locale.US)
                                symbol1.decimalSeparator = '.'
                                df1.decimalFormatSymbols = symbol1
                                val str1 = df1.format(myBig1)
                                // The line spacing is then set with 0 extra and this multiplier,
                                // so line height is scaled by the multiplier alone; the raw
                                // progress is kept beside it.
                                textParams.lineSpacingExtraMul = java.lang.Float.valueOf(str1)
                                (binding.printEditText as PrintTextEditTextView).setLineSpacing(0f, textParams.lineSpacingExtraMul)
                                textParams.lineSpacingExtraMulProgress = progress
                            }
                            2 -> {
                                val topPrinterView = (binding.drawingBoard as DrawingBoard).topPrinterView
                                // Other top views, or none, are left unchanged.
                                if (topPrinterView is EditableTextView) {
                                    // This uses the same rule as the edit field but starts from
                                    // viewParams' base, and the result is also written into the
                                    // view's model.
                                    val myBig1 = BigDecimal(0.1).multiply(BigDecimal(progress)).add(BigDecimal(viewParams.baseLineSpacingExtraMul))
                                    val df1 = DecimalFormat("0.00")
                                    val symbol1 = DecimalFormatSymbols(Locale.US)
                                    symbol1.decimalSeparator = '.'
                                    df1.decimalFormatSymbols = symbol1
                                    val str1 = df1.format(myBig1)
                                    viewParams.lineSpacingExtraMul = java.lang.Float.valueOf(str1)
                                    val model = topPrinterView.model
                                    topPrinterView.setLineSpacing(0f, viewParams.lineSpacingExtraMul)
                                    (model as NewTextViewModel).lineSpacingExtraMul = viewParams.lineSpacingExtraMul
                                    model.lineSpacingExtraMulProgress = progress
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // text size
            else -> {
                // The label comes from TextSpans.computeRoundedValue. The edit field below stores
                // progress + 16 instead, while the drawing board uses computeRoundedValue for the
                // size itself.
                val aFloat = TextSpans.computeRoundedValue(progress)
                (bar as PrintSeekBar).setProgressText(aFloat.toInt().toString())
                with(owner) {
                    with(listener as PrintBoardFragment) {
                        when (addSelectedViewType) {
                            1 -> {
                                val selectionStart = (binding.printEditText as PrintTextEditTextView).selectionStart
                                val selectionEnd = (binding.printEditText as PrintTextEditTextView).selectionEnd
                                // Only a range whose end is above its start counts as a selection;
                                // a bare cursor falls to the whole-field branch.
                                if (selectionEnd > selectionStart) {
                                    // only the selected part gets the new size
                                    val select = (binding.printEditText as PrintTextEditTextView).text.toString().substring(selectionStart, selectionEnd)
                                    // Entries are keyed by the selected characters, not by their
                                    // offsets, so selecting the same text again updates its
                                    // existing entry.
                                    val specialText = textParams.specialTextMap[select]
                                    if (specialText != null) {
                                        // The size is progress + 16, kept to two decimals:
                                        // progress 4 gives 20.00.
                                        val myBig = BigDecimal(1.0).multiply(BigDecimal(progress)).add(BigDecimal(16.0))
                                        val df1 = DecimalFormat("0.00")
                                        val symbol1 = DecimalFormatSymbols(Locale.US)
                                        symbol1.decimalSeparator = '.'
                                        df1.decimalFormatSymbols = symbol1
                                        val str1 = df1.format(myBig)
                                        specialText.textSize = java.lang.Float.valueOf(str1)
                                        specialText.select = select
                                        textParams.specialTextMap.put(select, specialText)
                                    } else {
                                        // With no entry yet, a new SpecialText is made with the
                                        // same size rule and stored under the selected text.
                                        val newSpecialText = SpecialText()
                                        val myBig = BigDecimal(1.0).multiply(BigDecimal(progress)).add(BigDecimal(16.0))
                                        val df1 = DecimalFormat("0.00")
                                        val symbol1 = DecimalFormatSymbols(Locale.US)
                                        symbol1.decimalSeparator = '.'
                                        df1.decimalFormatSymbols = symbol1
                                        val str1 = df1.format(myBig)
                                        newSpecialText.textSize = java.lang.Float.valueOf(str1)
                                        newSpecialText.select = select
                                        textParams.specialTextMap.put(select, newSpecialText)
                                    }
                                } else {
                                    // With no range, the size applies to the whole field, and its
                                    // progress is kept in textParams.
                                    val myBig = BigDecimal(1.0).multiply(BigDecimal(progress)).add(BigDecimal(16.0))
                                    val df1 = DecimalFormat("0.00")
                                    val symbol1 = DecimalFormatSymbols(Locale.US)
                                    symbol1.decimalSeparator = '.'
                                    df1.decimalFormatSymbols = symbol1
                                    val str1 = df1.format(myBig)
                                    textParams.textSize = java.lang.Float.valueOf(str1)
                                    textParams.textSizeProgress = progress
                                }

                                // The stored per-selection sizes are applied before the base size
                                // is set on the field.
                                TextSpans.applySpecialTexts(binding.printEditText as PrintTextEditTextView, textParams)
                                val fSize = textParams.textSize
                                // A zero textSize leaves the field's current size. The Float
                                // setter on a TextView takes sp units.
                                if (fSize != 0f) (binding.printEditText as PrintTextEditTextView).textSize = fSize
                                // The selection read before the update is set again, so further
                                // slider steps keep acting on the same range.
                                if (selectionEnd > selectionStart) {
                                    (binding.printEditText as PrintTextEditTextView).setSelection(selectionStart, selectionEnd)
                                } else {
                                    val editText = binding.printEditText as PrintTextEditTextView
                                    // Without a range, the cursor moves to the end of the text,
                                    // not back to where it was.
                                    editText.setSelection(editText.text.toString().length)
                                }
                            }
                            2 -> {
                                val topPrinterView = (binding.drawingBoard as DrawingBoard).topPrinterView
                                if (topPrinterView is EditableTextView) {
                                    // On the board, TextSpans.applyTextStyle applies viewParams to
                                    // the view after its size is set, and the model then gets the
                                    // same size and progress.
                                    viewParams.textSize = TextSpans.computeRoundedValue(progress)
                                    TextSpans.applyTextStyle(topPrinterView, viewParams)
                                    val model = topPrinterView.model
                                    (model as NewTextViewModel).textSize = viewParams.textSize
                                    model.textSizeProgress = progress
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Touch start and stop need no action, because every change is handled in onProgressChanged.
     */
    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
    }
}
