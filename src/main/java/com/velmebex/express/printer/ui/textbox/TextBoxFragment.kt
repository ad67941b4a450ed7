/*
 * Connects a text-styling panel to two targets on a printing board: a free-text input field and
 * the topmost text box on the drawing board. Tab clicks and box clicks set the mode flag and show
 * or hide the panel. On every callback, the panel's listener reads that flag to decide which
 * target to restyle. Settings for the input field build up in textParams and those for board boxes
 * in textBoxParams. Both objects live as long as the fragment, so each change is layered on
 * earlier ones before SpannableUtil applies them.
 */
package com.velmebex.express.printer.ui.textbox

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.printer.data.TextParams
import com.velmebex.express.printer.ui.view.DrawingBoard
import com.velmebex.express.printer.ui.view.PrintTextView
import com.velmebex.express.printer.ui.view.clickWithTrigger
import com.velmebex.express.printer.util.SpannableUtil
import com.velmebex.widget.button.TabButton
import com.velmebex.express.R

class TextBoxFragment : ExpressFragment() {

    /**
     * Style state for the input field, seeded from the field itself in onViewPrepared before the
     * listener below is registered.
     */
    private var textParams :TextParams = TextParams()
    /**
     * Style state for board text boxes. One instance serves every box and is not reset when
     * another box is clicked, so values set while editing one box are still present for the next.
     */
    private var textBoxParams :TextParams = TextParams()
    /**
     * 1 targets the input field and 2 targets the topmost PrintTextView. It starts at 0, where
     * every panel callback falls through the when and does nothing.
     * The text tab sets 1 and a click on a text box on the board sets 2.
     */
    private var flagOperation = 0

    override fun getLayoutRes(): Int = R.layout.print_layout_test_text_box
    /**
     * Every lookup here goes through requireView(), so this must run only once the fragment view
     * exists.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val printBoardInput :android.widget.EditText = requireView().findViewById(R.id.print_fragment_board_input)
        // Copying the field's current size and spacing multiplier means later partial updates
        // start from what the field already shows rather than from TextParams defaults.
        textParams.textSize = printBoardInput.textSize
        textParams.baseLineSpacingExtraMul = printBoardInput.lineSpacingMultiplier.toDouble()
        textParams.lineSpacingExtraMul = printBoardInput.lineSpacingMultiplier


        // Adding a box hides the panel but leaves flagOperation unchanged; the panel only targets
        // a box after the user clicks it on the board.
        requireView().findViewById<TabButton>(R.id.print_main_tab_text_box).clickWithTrigger {
            requireView().findViewById<TextOperationView>(R.id._operation_view_text).visibility = View.GONE
            requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).addTextBox()
        }
        // A click on a text box on the board points the panel at it (mode 2) and shows the panel.
        requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).setTextBoxClickCallback {
            flagOperation = 2
            requireView().findViewById<TextOperationView>(R.id._operation_view_text).visibility = View.VISIBLE
        }
        // Sets mode 1 on every click, even the click that hides the panel, and toggles visibility
        // from whatever state the panel is currently in.
        requireView().findViewById<TabButton>(R.id.print_main_tab_text).clickWithTrigger {
            flagOperation = 1
            requireView().findViewById<TextOperationView>(R.id._operation_view_text).visibility =
                if (requireView().findViewById<TextOperationView>(R.id._operation_view_text).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        requireView().findViewById<TextOperationView>(R.id._operation_view_text)
                .setViewOperationListener(object : TextOperationView.ViewOperationListener{
                    // The slider value is passed through SpannableUtil.newValue with fixed
                    // constants, and the result is stored as newTextSize before restyling.
                    override fun onTextSizeChange(v: View, value: Int) {
                        when(flagOperation){
                            1 -> {
                                textParams.newTextSize = SpannableUtil.newValue(16.0,0.54,value)
                                val printBoardInput :EditText = requireView().findViewById(R.id.print_fragment_board_input)
                                val selectionStart = printBoardInput.getSelectionStart()
                                val selectionEnd = printBoardInput.getSelectionEnd()
                                // getSelectionEnd gives -1 when the field has no cursor and 0 when
                                // the cursor is at the very start; both cases fall through to
                                // restyling the whole text.
                                if (selectionEnd != -1 && selectionEnd != 0) { // 选中了内容
                                    //获取选中的内容
                                    val text: String = printBoardInput.getText().toString()
                                    // A selection dragged leftwards has its start after its end,
                                    // so min and max put the bounds in order. For start 7 and end
                                    // 3, this takes substring(3, 7) instead of throwing.
                                    val select = text.substring(minOf(selectionStart, selectionEnd), maxOf(selectionStart, selectionEnd))
                                    SpannableUtil.changeTextStyle(printBoardInput, textParams, select)
                                } else { // 全选

                                    SpannableUtil.changeTextStyleAll(printBoardInput, textParams)
                                }


                            }
                            2 -> {
                                val printerView = requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).topPrinterView
                                // The smart cast limits mode 2 to a PrintTextView on top; any
                                // other top view, or none, makes the callback do nothing.
                                if(printerView is PrintTextView) {
                                    textBoxParams.newTextSize = SpannableUtil.newValue(16.0,0.54,value)
                                    SpannableUtil.changeTextStyleAll(printerView, textBoxParams)
                                }
                            }
                        }
                    }

                    // value holds the ids of the style toggles that are currently active.
                    override fun onTextStyle(value: HashSet<Int>) {
                        when(flagOperation){
                            1 -> {
                                // Each flag is rewritten from the set on every call, so an id
                                // missing from value clears that style. Here 17, 18, 19 and 20 map
                                // to bold, italic, underline and strike-through.
                                textParams.bold = value.contains(17)
                                textParams.italic = value.contains(18)
                                textParams.underline = value.contains(19)
                                textParams.deleteLine = value.contains(20)

                                val printBoardInput :EditText = requireView().findViewById(R.id.print_fragment_board_input)
                                val selectionStart = printBoardInput.getSelectionStart()
                                val selectionEnd = printBoardInput.getSelectionEnd()
                                if (selectionEnd != -1 && selectionEnd != 0) { // 选中了内容
                                    //获取选中的内容
                                    val text: String = printBoardInput.getText().toString()
                                    val select = text.substring(minOf(selectionStart, selectionEnd), maxOf(selectionStart, selectionEnd))
                                    SpannableUtil.changeTextStyle(printBoardInput, textParams, select)
                                } else { // 全选

                                    SpannableUtil.changeTextStyleAll(printBoardInput, textParams)
                                }

                            }
                            // Uses the same id mapping as mode 1 but always restyles the top box's
                            // whole text, since no selection is read for board boxes.
                            2->{
                                val printerView = requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).topPrinterView
                                if(printerView is PrintTextView) {
                                    textBoxParams.bold = value.contains(17)
                                    textBoxParams.italic = value.contains(18)
                                    textBoxParams.underline = value.contains(19)
                                    textBoxParams.deleteLine = value.contains(20)

                                    SpannableUtil.changeTextStyleAll(printerView, textBoxParams)

                                }
                            }
                        }

                    }

                    // value is used directly as an Android gravity value for both targets, with no
                    // range check.
                    override fun alignStyle(value: Int) {
                        when(flagOperation){
                            1 -> {
                                textParams.gravity = value

                                val printBoardInput :EditText = requireView().findViewById(R.id.print_fragment_board_input)
                                printBoardInput.gravity = textParams.gravity
                            }
                            2 -> {
                                val printerView = requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).topPrinterView
                                if(printerView is PrintTextView){
                                    textBoxParams.gravity = value

                                    printerView.gravity = textBoxParams.gravity

                                }
                            }
                        }
                    }

                    // Despite its name, this callback changes line spacing: newValue turns the
                    // slider value into a multiplier, and setLineSpacing is called with zero extra
                    // spacing.
                    override fun onAlignChange(v: View, value: Int) {

                        when(flagOperation){
                            1 -> {

                                // This overwrites lineSpacingExtraMul, replacing the multiplier
                                // copied from the field at setup.
                                textParams.lineSpacingExtraMul = SpannableUtil.newValue(0.3,0.057,value)

                                val printBoardInput :EditText = requireView().findViewById(R.id.print_fragment_board_input)
                                printBoardInput.setLineSpacing(0.0f, textParams.lineSpacingExtraMul)
                            }
                            2 -> {
                                val printerView = requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).topPrinterView

                                if(printerView is PrintTextView) {
                                    textBoxParams.lineSpacingExtraMul = SpannableUtil.newValue(0.3,0.057,value)
                                    printerView.setLineSpacing(0.0f, textBoxParams.lineSpacingExtraMul)
                                }
                            }
                        }

                    }

                    // Padding grows from the view's current padding, not from a fixed base. With
                    // 10 px on the left and value 5 the result is 15, and a second call with 5
                    // gives 20. Negative values shrink it, and nothing clamps the sum.
                    override fun paddingLeft(value: Int) {
                        when(flagOperation){
                            1 ->{
                                val printBoardInput :EditText = requireView().findViewById(R.id.print_fragment_board_input)
                                textParams.paddingLeft = printBoardInput.paddingLeft + value
                                // The other three sides are read back from the view, so only the
                                // left edge changes.
                                printBoardInput.setPadding(textParams.paddingLeft,printBoardInput.paddingTop,printBoardInput.paddingRight,printBoardInput.paddingBottom)

                            }
                            2 -> {
                                val printerView = requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).topPrinterView

                                if(printerView is PrintTextView) {
                                    textBoxParams.paddingLeft = printerView.paddingLeft + value
                                    printerView.setPadding(textBoxParams.paddingLeft,printerView.paddingTop,printerView.paddingRight,printerView.paddingBottom)

                                }
                            }
                        }

                    }

                    // Builds up the right edge the same way paddingLeft does the left, reading the
                    // current padding and adding value.
                    override fun paddingRight(value: Int) {
                        when(flagOperation){
                            1 -> {
                                val printBoardInput :EditText = requireView().findViewById(R.id.print_fragment_board_input)
                                textParams.paddingRight = printBoardInput.paddingRight + value
                                printBoardInput.setPadding(printBoardInput.paddingLeft,printBoardInput.paddingTop,textParams.paddingRight,printBoardInput.paddingBottom)

                            }
                            2 -> {
                                val printerView = requireView().findViewById<DrawingBoard>(R.id.print_fragment_board_drawing).topPrinterView
                                // As in the other mode 2 branches, nothing happens unless the top
                                // view is a PrintTextView.
                                if(printerView is PrintTextView) {
                                    textParams.paddingRight = printerView.paddingRight + value
                                    printerView.setPadding(printerView.paddingLeft,printerView.paddingTop,textParams.paddingRight,printerView.paddingBottom)

                                }
                            }
                        }

                    }
                })
    }


}
