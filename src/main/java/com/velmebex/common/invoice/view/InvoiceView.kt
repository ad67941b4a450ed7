/*
 * Form row that inflates a label, a required-field tip, a two-button radio group and a text field
 * into itself, then sets them up from the InvoiceView XML attributes. Only one of the radio group
 * and the text field is visible, chosen by the check-layout flag in the constructor or later by
 * setCheckLayout. Callers read the choice with getCheckId or getCheckIndex, preselect it with
 * setCheck, and read or fill the field with getText and setText.
 */
package com.velmebex.common.invoice.view

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.R
import com.velmebex.widget.input.InvoiceClearImageEditText
import invoicelistener.InvoiceCheckListener
import invoicelistener.RadioCheckChangeListener

class InvoiceView: ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * This body runs after the property initializers below, so the values read here are not reset
     * to their defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find the children.
        LayoutInflater.from(context).inflate(R.layout.invoice_tabview, this, true)
        mTvName = findViewById(R.id._tv_name)
        mTips = findViewById(R.id._tips)
        mRadioGroup = findViewById(R.id._radio_group)
        mEdit = findViewById(R.id._edit)
        mFirstButton = findViewById(R.id._first_button)
        mSecondButton = findViewById(R.id._second_button)

        // Attributes are read by styleable index, and recycle must stay after the last read.
        context.obtainStyledAttributes(attrs, R.styleable.InvoiceView).apply {
            mNameText = getString(2) ?: ""

            getString(1)?.let { mFirstButton.text = it }
            getString(7)?.let { mSecondButton.text = it }
            mCheckInt = getInt(0, 0)
            mShowMustFill = getBoolean(4, true)
            mCheckLayout = getBoolean(3, false)
            mEdit.isEnabled = getBoolean(9, true)
            if (!getBoolean(5, true)) findViewById<View>(R.id.rootView).setBackgroundResource(0)
            // Only a nonzero value sets a length cap, so 18 limits input to 18 characters; the cap
            // replaces any filters the field already had.
            if (getInteger(6, 0) != 0) mEdit.filters = arrayOf(InputFilter.LengthFilter(getInteger(6, 0)))

            if (!TextUtils.isEmpty(getString(8))) {
                // Only the listed characters can be typed, so "0123456789" allows digits only.
                mEdit.keyListener = DigitsKeyListener.getInstance(getString(8).toString())
            }


            mTvName.text = mNameText
            mTips.visibility = if (mShowMustFill) VISIBLE else GONE
            mRadioGroup.visibility = if (mCheckLayout) VISIBLE else GONE
            mEdit.visibility = if (mCheckLayout) GONE else VISIBLE

            recycle()
        }


    }

    lateinit var mTvName: TextView
    lateinit var mTips: TextView
    lateinit var mRadioGroup: RadioGroup
    lateinit var mEdit: InvoiceClearImageEditText
    lateinit var mFirstButton: RadioButton
    lateinit var mSecondButton: RadioButton

    var mNameText = ""
    var mCheckInt = 0
    private var mShowMustFill = false
    private var mCheckLayout = false

    fun setShowMustFill(showMustFill: Boolean) {
        mShowMustFill = showMustFill
    }

    fun setCheckLayout(checkLayout: Boolean) {
        mCheckLayout = checkLayout
        mRadioGroup.visibility = if (mCheckLayout) VISIBLE else GONE
        mEdit.visibility = if (mCheckLayout) GONE else VISIBLE
    }

    /**
     * Maps the checked button to 1 or 2, the same numbers setCheck takes; with nothing checked
     * RadioGroup reports -1, which gives 0.
     */
    fun getCheckId(): Int {
        val checkId = mRadioGroup.checkedRadioButtonId
        return when(checkId) {
            mFirstButton.id ->
                1
            mSecondButton.id ->
                2
            else -> 0
        }
    }

    /**
     * True only for the first button; the second button and no selection both give false.
     */
    fun getCheckIndex() = when (mRadioGroup.checkedRadioButtonId) {
        mFirstButton.id -> true
        mSecondButton.id -> false
        else -> false
    }


    fun getText() = mEdit?.text.toString()

    fun setRadioListener(listener: InvoiceCheckListener) {
        mRadioGroup?.setOnCheckedChangeListener(RadioCheckChangeListener(this, listener))
    }

    /**
     * Checking one button unchecks the other through the group; an index other than 1 or 2 leaves
     * the selection unchanged.
     */
    fun setCheck(index: Int) {
        when(index) {
            1 ->
                mFirstButton.isChecked = true
            2 ->
                mSecondButton.isChecked = true
        }
    }

    fun setText(string: String?) {
        mEdit.setText(string)
        mEdit.setTextColor(resources.getColor(R.color.color_333))
    }
}
