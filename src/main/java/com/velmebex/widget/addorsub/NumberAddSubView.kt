/*
 * The same minus, number and plus picker as the other add/sub view, built from its own layout. Its
 * buttons use NumberAddSubClickListener and the NumberButtonListener type. The number label has no
 * click handler here, so the value only changes through the buttons or code. It reads the same
 * NumberAddSubView styleable, so both pickers take the same XML attributes.
 */
package com.velmebex.widget.addorsub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.velmebex.express.R
import widget.addsub.NumberAddSubClickListener
import widget.addsub.NumberButtonListener

/**
 * 用于选择数量的加减按钮布局
 */
class NumberAddSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Holds what View.inflate returns. Because this view is passed as root, that is this view, not
     * a separate child.
     */
    lateinit var view: View
    val subButton: AppCompatButton
    private val valueTextView: TextView
    private val addButton: AppCompatButton

    var buttonClickListener: NumberButtonListener? = null
        private set

    /**
     * value[int], Current value of number view
     */
    var value = 1
        set(value) {
            // The value = 1 initializer bypasses this setter, which is needed because
            // valueTextView is only assigned later in init.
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
        view = View.inflate(context, R.layout.add_sub_number_view, this)
        subButton = view.findViewById(R.id.btn_sub)
        valueTextView = view.findViewById(R.id.tv_value)
        addButton = view.findViewById(R.id.btn_add)


        // Each listener gets this view plus ACTION_SUB or ACTION_ADD, so one listener class serves
        // both buttons.
        subButton.setOnClickListener(NumberAddSubClickListener(this, ACTION_SUB))
        addButton.setOnClickListener(NumberAddSubClickListener(this, ACTION_ADD))
        // No attribute set means the view was built in code, so the defaults 1, 0 and 1 stay.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.NumberAddSubView)
            val number = a.getInt(R.styleable.NumberAddSubView_number_add_sub_value, 0)
            // Zero is both the read default and the "leave it alone" mark. Negative minimums or
            // maximums from XML are dropped the same way.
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
            // Each background is replaced only when its attribute is given, and the rest keep the
            // layout's styling.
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
            // Recycle only after the last read, because reading a recycled TypedArray is not
            // allowed.
            a.recycle()
        }
    }

    fun setOnButtonClickListener(listener: NumberButtonListener) {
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
