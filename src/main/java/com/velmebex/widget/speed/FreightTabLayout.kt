/*
 * Builds a selectable row from an inflated layout holding six text views and a check box, each
 * filled from the FreightTabLayout XML attributes. Text views left empty by those attributes are
 * hidden, and the top-right label is styled as a badge or as plain black text depending on the
 * highlighted flag. The XML also supplies a full text, a clickable part of it and a colour. The
 * highlight and click-text methods use these to turn part of a caller-chosen TextView into a link.
 * The check box state is exposed directly, and through two listener styles that replace each
 * other.
 */
package com.velmebex.widget.speed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.velmebex.express.R
import function.NoArgCallback
/**
 * Only the attribute-set constructors exist, so this view is created by layout inflation or by
 * code that passes an AttributeSet, which may be null.
 */
class FreightTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var mTvTop: TextView
    lateinit var mTvTopRight: TextView
    lateinit var mTvInfoOne: TextView
    lateinit var mTvInfoTwo: TextView
    lateinit var mTvInfoThree: TextView
    lateinit var mTvRight: TextView
    lateinit var mCheckBox: CheckBox

    private var highlightColor = 0
    private var fullText = ""
    private var clickText = ""

    private var highlighted = false

    /**
     * DEFAULT_INT is 0, meaning no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_INT)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_freight_tab, this, true)
        mTvTop = findViewById(R.id.v_layout_freight_tab_tv1)
        mTvTopRight = findViewById(R.id.v_layout_freight_tab_tv1_detail)
        mTvInfoOne = findViewById(R.id.v_layout_freight_tab_tv2)
        mTvInfoTwo = findViewById(R.id.v_layout_freight_tab_tv3)
        mTvInfoThree = findViewById(R.id.v_layout_freight_tab_tv4)
        mTvRight = findViewById(R.id.v_layout_freight_tab_tv5)
        mCheckBox = findViewById(R.id.v_layout_freight_tab_check)
        val array = context.obtainStyledAttributes(attrs, R.styleable.FreightTabLayout)
        if (array != null) {
            // A missing string attribute becomes an empty string here, which hideEmptyChildren
            // then treats as a view to hide.
            mTvTop.text = array.getString(R.styleable.FreightTabLayout_freight_tab_top_text) ?: ""
            if (array.getBoolean(R.styleable.FreightTabLayout_freight_tab_top_bold, false)) {
                mTvTop.typeface = Typeface.DEFAULT_BOLD
            }

            mTvTopRight.text = array.getString(R.styleable.FreightTabLayout_freight_tab_top_right_text) ?: ""
            highlighted = array.getBoolean(R.styleable.FreightTabLayout_freight_tab_highlighted, false)
            mTvInfoOne.text = array.getString(R.styleable.FreightTabLayout_freight_tab_info_one) ?: ""
            mTvInfoTwo.text = array.getString(R.styleable.FreightTabLayout_freight_tab_info_two) ?: ""
            mTvInfoThree.text = array.getString(R.styleable.FreightTabLayout_freight_tab_info_three) ?: ""
            mTvRight.text = array.getString(R.styleable.FreightTabLayout_freight_tab_right_text) ?: ""

            // The colour stays 0, a fully transparent colour, when the attribute is absent, so the
            // link text would be invisible.
            highlightColor = array.getColor(R.styleable.FreightTabLayout_freight_tab_highlight_color, 0)
            fullText = array.getString(R.styleable.FreightTabLayout_freight_tab_full_text) ?: ""
            clickText = array.getString(R.styleable.FreightTabLayout_freight_tab_click_text) ?: ""

            // This runs after every text is assigned, so each attribute left unset hides its view.
            hideEmptyChildren()
        }
        array.recycle()

        // A highlighted badge gets the drawable background with white text; otherwise the
        // background is cleared and the text is black.
        if (highlighted) {
            mTvTopRight.background = resources.getDrawable(R.drawable.bg_speed_top_right)
            mTvTopRight.setTextColor(Color.WHITE)
        } else {
            mTvTopRight.background = null
            mTvTopRight.setTextColor(Color.BLACK)
        }
    }

    // Hides child TextViews (check box excluded) whose text is empty and shows the rest.
    fun hideEmptyChildren() {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // CheckBox is a TextView subclass, so it must be excluded explicitly or a check box
            // without a label would be hidden.
            if (childView is TextView && childView !is CheckBox) {
                // Visibility is recomputed on every call, so a view hidden earlier becomes visible
                // again once it has text.
                if (childView.text.isEmpty()) {
                    childView.visibility = View.GONE
                } else {
                    childView.visibility = View.VISIBLE
                }
            }
        }
    }

    fun isChecked() = mCheckBox.isChecked

    // Shows fullStr in tv with the first occurrence of childStr clickable.
    fun setClickableSpan(
        tv: TextView, fullStr: String, childStr: String, callback: NoArgCallback?,
    ) {
        val builder = SpannableString(fullStr)
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link colour is read when the span is drawn, so it uses whatever
                // highlightColor holds at that moment.
                ds.color = highlightColor
                ds.isUnderlineText = false
            }
        }
        // childStr must occur in fullStr, otherwise indexOf gives -1 and setSpan throws. For
        // example, "Agree to terms" with "terms" gives a span from 9 to 14.
        builder.setSpan(
            span,
            fullStr.indexOf(childStr),
            fullStr.indexOf(childStr) + childStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.setText(builder)
        // The highlight colour is the tint painted behind the link while it is pressed.
        tv.setHighlightColor(Color.WHITE)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // onClick never fires.
        tv.setMovementMethod(LinkMovementMethod.getInstance())
        // This reveals tv again if it was hidden for being empty, but only when tv is a direct
        // child of this layout.
        hideEmptyChildren()
    }

    /**
     * This uses the full text and click text taken from the XML attributes and runs callback when
     * the link is tapped.
     */
    fun highlightFullText(tv: TextView, callback: NoArgCallback?) {
        setClickableSpan(tv, fullText, clickText, callback)
    }

    fun setCheck(check: Boolean) {
        mCheckBox.isChecked = check
    }

    /**
     * This applies the same XML-defined link as highlightFullText, with no click action.
     */
    fun setClickText(tv: TextView) {
        setClickableSpan(tv, fullText, clickText, null)
    }

    fun setOnCheckedAndPressedListener(listener: OnCheckedAndPressedListener) {
        // The check box holds a single listener, so this replaces any listener set by
        // setOnCheckedListener, and the reverse is also true.
        mCheckBox.setOnCheckedChangeListener { button, isChecked ->
            listener.onCheck(isChecked, button.isPressed)
        }
    }

    fun setOnCheckedListener(listener: OnCheckedListener) {
        mCheckBox.setOnCheckedChangeListener { _, isChecked -> listener.onCheck(isChecked) }
    }

    fun setRightText(text: String?) {
        // A null or empty text hides the right label, and the text is still assigned so the old
        // value does not remain.
        mTvRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        mTvRight.text = text
    }

    fun interface OnCheckedListener {
        fun onCheck(isChecked: Boolean)
    }

    // pressed tells a tap on the box from a change made by setCheck.
    fun interface OnCheckedAndPressedListener {
        fun onCheck(isChecked: Boolean, pressed: Boolean)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
