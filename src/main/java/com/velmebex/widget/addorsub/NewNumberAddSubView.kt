/*
 * A quantity picker made of a minus button, a number label and a plus button, all inflated from
 * one layout. Layout XML can override its starting value, limits and three backgrounds. Each
 * button hands its clicks to a NewNumberAddSubClickListener that holds this view and an action
 * code. Tapping the label hands the view to NumberInputClickListener. Every later assignment to
 * value also rewrites the label, so the shown text follows the stored number.
 */
package com.velmebex.widget.addorsub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.velmebex.express.R
import widget.addsub.NewNumberAddSubClickListener
import widget.addsub.NewNumberButtonListener

/**
 * 用于选择数量的加减按钮布局
 */
class NewNumberAddSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * View.inflate is given this as root, so it returns this view itself, with the layout's
     * children attached.
     */
    lateinit var view: View
    val subButton: AppCompatButton
    private val valueTextView: TextView
    private val addButton: AppCompatButton

    /**
     * Can be read from outside, but only setOnButtonClickListener can set it.
     */
    var buttonClickListener: NewNumberButtonListener? = null
        private set

    /**
     * value[int], Current value of number view
     */
    var value = 1
        set(value) {
            // value is declared before init, so its initial 1 goes straight to the backing field
            // and the label keeps its layout text until value is assigned again. Running this
            // setter any earlier would touch valueTextView before init sets it.
            field = value
            valueTextView.text = value.toString()
        }


    /**
     * minValue[int], Minimum number of numeric view
     */
    var minValue = DEFAULT_ZERO

    /**
     * maxValue[int], Maximum number of digital views
     */
    var maxValue = 1

    init {
        // Inflation must come first, because the three findViewById lookups below need the
        // children.
        view = View.inflate(context, R.layout.new_add_sub_number_view, this)
        subButton = view.findViewById(R.id.btn_sub)
        valueTextView = view.findViewById(R.id.tv_value)
        addButton = view.findViewById(R.id.btn_add)


        subButton.setOnClickListener(NewNumberAddSubClickListener(this, ACTION_SUB))
        addButton.setOnClickListener(NewNumberAddSubClickListener(this, ACTION_ADD))
        // Tapping the number opens NumberInputClickListener's dialog, which also gets this view.
        valueTextView.setOnClickListener(NumberInputClickListener(context, this))
        // attrs is null when the view is built in code, so all defaults stay.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.NumberAddSubView)
            val number = a.getInt(R.styleable.NumberAddSubView_number_add_sub_value, 0)
            // Only positive numbers override the defaults. For example, value="0" or a missing
            // attribute (read as 0) leaves value at 1, and max="0" leaves maxValue at 1.
            if (number > 0) {
                value = number
            }
            val min = a.getInt(R.styleable.NumberAddSubView_number_add_sub_min, 0)
            if (min > 0) {
                minValue = min
            }
            val max = a.getInt(R.styleable.NumberAddSubView_number_add_sub_max, 0)
            if (max > 0) {
                maxValue = max
            }
            val backgroundDrawable = a.getDrawable(R.styleable.NumberAddSubView_number_add_sub_background)
            if (backgroundDrawable != null ){
                view.background = backgroundDrawable
            }
            val subDrawable = a.getDrawable(R.styleable.NumberAddSubView_number_add_sub_sub_background)
            if (subDrawable != null ){
                subButton.background = subDrawable
            }
            val addDrawable = a.getDrawable(R.styleable.NumberAddSubView_number_add_sub_add_background)
            if (addDrawable != null ){
                addButton.background = addDrawable
            }
            // The TypedArray must not be read after recycle, so every attribute is read first.
            a.recycle()
        }
    }

    fun setOnButtonClickListener(listener: NewNumberButtonListener) {
        buttonClickListener = listener
    }

    companion object {
        //To distinguish plus or minus buttons
        //加减按钮识别标志
        const val ACTION_SUB = 0
        const val ACTION_ADD = 1
        const val DEFAULT_ZERO = 0
    }
}
