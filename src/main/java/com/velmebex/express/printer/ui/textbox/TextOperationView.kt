/*
 * A text-formatting panel inflated from one layout. It holds two radio groups, size and indent
 * seek bars with step buttons, four style checkboxes and alignment radio buttons. Each control
 * gets a small listener object built with this view and a fixed position or type number, so those
 * numbers tell the listener which action fired. The listeners reach the host through listener, so
 * setViewOperationListener must run before any control is used. reset unchecks the styles, zeroes
 * both bars, clears pendingChanges and selects the base radio button.
 */
package com.velmebex.express.printer.ui.textbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.velmebex.express.R
import com.velmebex.express.printer.widget.PrintSeekBar
import print.textbox.listeners.TextOperationCheckListener
import print.textbox.listeners.TextOpClickListener
import print.textbox.listeners.TextOpCheckedListener
import print.textbox.listeners.TextOperationListener
import print.textbox.listeners.TextOpSeekBarListener
import java.util.HashSet

class TextOperationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr) {


    val view: View
    val rgText: RadioGroup
    val baseView: View
    val alignView: View
    val textSizeNus: ImageView
    val textSizePlus: ImageView
    val seekBar: PrintSeekBar
    val textBold: CheckBox
    val textInclined: CheckBox
    val textUnderline: CheckBox
    val textStrikeThrough: CheckBox
    val rgAlign: RadioGroup
    val textAlignReduce: ImageView
    val textAlignAdd: ImageView
    val seekBarAlign: PrintSeekBar
    val rbAlignIndentLeft: ImageView
    val rbAlignIndentRight: ImageView
    val rbAlignLeft: RadioButton
    val rbAlignCenter: RadioButton
    val rbAlignRight: RadioButton
    /**
     * Accepts entries of any type, nulls included; within this class it is only cleared, in reset.
     */
    val pendingChanges: HashSet<Any?> = HashSet<Any?>()



    @JvmField
    var viewOperationListener: TextOperationListener? = null

    init {
        // With this as root the layout is attached to the panel and the root is returned, so view
        // is the panel itself and every lookup below searches its children.
        view = View.inflate(context, R.layout.print_layout_edit_text, this)

        rgText = view.findViewById(R.id._rg_text)
        baseView = view.findViewById(R.id._view_base)
        alignView = view.findViewById(R.id._view_align)
        textSizeNus = view.findViewById(R.id._text_size_nus)
        textSizePlus = view.findViewById(R.id._text_size_plus)
        seekBar = view.findViewById(R.id._seekBar)
        textBold = view.findViewById(R.id._text_bold)
        textInclined = view.findViewById(R.id._text_inclined)
        textUnderline = view.findViewById(R.id._text_underline)
        textStrikeThrough = view.findViewById(R.id._text_strike_through)

        rgAlign = view.findViewById(R.id._rg_align)
        textAlignReduce = view.findViewById(R.id._text_align_reduce)
        textAlignAdd = view.findViewById(R.id._text_align_add)
        seekBarAlign = view.findViewById(R.id._seekBar_align)
        rbAlignIndentLeft = view.findViewById(R.id._rb_align_indent_left)
        rbAlignIndentRight = view.findViewById(R.id._rb_align_indent_right)

        rbAlignLeft = view.findViewById(R.id._rb_align_left)
        rbAlignCenter = view.findViewById(R.id._rb_align_center)
        rbAlignRight = view.findViewById(R.id._rb_align_right)

        //初始化监听器
        initListeners()
    }

    /**
     * Must run after every view field is assigned, because it registers on each one; init calls it
     * last.
     */
    private fun initListeners() {
        // The text group passes alignType 0 and the align group passes 1.
        rgText.setOnCheckedChangeListener(TextOperationCheckListener(
            textOperationView = this,
            alignType = 0
        ))

        // The six buttons share one click numbering: indent left 0, indent right 1, align reduce
        // 2, align add 3, size minus 4, size plus 5.
        textSizeNus.setOnClickListener(TextOpClickListener(textOperationView = this,
            position = 4))
        textSizePlus.setOnClickListener(TextOpClickListener(textOperationView = this,
            position = 5))
        // Only the label is set; the bar's progress is left unchanged here.
        seekBar.setProgressText("16")
        // The size bar passes alignType 1 and the align bar passes 0, the reverse of the two radio
        // groups.
        seekBar.setOnSeekBarChangeListener(TextOpSeekBarListener(textOperationView = this,
            alignType = 1))

        // Checkbox positions run 0 to 3: bold, italic, underline, strike-through. They reuse the
        // button numbers but go through a different listener class.
        textBold.setOnCheckedChangeListener(TextOpCheckedListener(textOperationView = this,
            position = 0))
        textInclined.setOnCheckedChangeListener(TextOpCheckedListener(textOperationView = this,
            position = 1))
        textUnderline.setOnCheckedChangeListener(TextOpCheckedListener(textOperationView = this,
            position = 2))
        textStrikeThrough.setOnCheckedChangeListener(TextOpCheckedListener(textOperationView = this,
            position = 3))

        rgAlign.setOnCheckedChangeListener(TextOperationCheckListener(
            textOperationView = this,
            alignType = 1
        ))
        rbAlignIndentLeft.setOnClickListener(TextOpClickListener(textOperationView = this,
            position = 0))
        rbAlignIndentRight.setOnClickListener(TextOpClickListener(textOperationView = this,
            position = 1))
        textAlignReduce.setOnClickListener(TextOpClickListener(textOperationView = this,
            position = 2))
        textAlignAdd.setOnClickListener(TextOpClickListener(textOperationView = this,
            position = 3))
        seekBarAlign.setProgressText("10")
        seekBarAlign.setOnSeekBarChangeListener(TextOpSeekBarListener(textOperationView = this,
            alignType = 0))
    }

    fun setViewOperationListener(listener: TextOperationListener) {
        this.viewOperationListener = listener
    }

    /**
     * The listener the controls report to; the host sets it before any control is touched.
     */
    val listener: TextOperationListener
        get() = viewOperationListener!!

    /**
     * The panel has no width control, so the edited text keeps its paint unscaled.
     */
    fun getCurrentTextScaleX(): Float = 1f

    /**
     * The panel shows while the soft keyboard is open, above it, and hides with it.
     */
    fun changeKeyboardVisibility(visible: Boolean) {
        // GONE also drops the panel from layout, so it takes no space while hidden.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Back to a fresh panel: no styles, both seek bars at their start, the base page shown.
     */
    fun reset() {
        // Setting isChecked fires a checkbox's TextOpCheckedListener whenever its state actually
        // changes, so the host is told of these unchecks.
        textBold.isChecked = false
        textInclined.isChecked = false
        textUnderline.isChecked = false
        textStrikeThrough.isChecked = false
        // Cleared after the unchecks, so any entry added while their listeners ran is dropped as
        // well.
        pendingChanges.clear()
        // Setting progress in code still calls the bars' change listeners, with fromUser false.
        seekBar.progress = 0
        seekBarAlign.progress = 0
        // If the selection changes, this fires the text group's TextOperationCheckListener.
        rgText.check(R.id._rb_text_base)
    }

    companion object {
        /**
         * 0 means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }

}
