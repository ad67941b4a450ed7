/*
 * Shows a block of HTML-formatted text that a CheckBox toggles between a fixed collapsed height
 * and its full wrapped height, animating each change. initView inflates the layout, clones its
 * constraints into one ConstraintSet and reads the text, the two toggle labels and the collapsed
 * height from styled attributes. Every later change edits that same set and applies it back. The
 * view's isSelected flag records whether the text is expanded. onFinishInflate starts the view
 * collapsed.
 */
package com.velmebex.widget.extendable

import android.os.Build
import android.text.Html
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.content.Context
import com.velmebex.express.R
import kotlin.properties.Delegates

@RequiresApi(Build.VERSION_CODES.KITKAT)
class ExtenableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val constraintSet = ConstraintSet()

    /**
     * Reading this before initView assigns it throws IllegalStateException; if the miniHeight
     * attribute is missing it becomes 0.
     */
    private var resetHeight: Int by Delegates.notNull()

    private var closedTextTips: String? = null
    private var openedTextTips: String? = null

    init {
        initView(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.extendable_view, this, true)
        // The clone must follow inflation so that the set holds the new children's constraints;
        // applying an earlier, empty set would not keep them.
        constraintSet.clone(this)
        context.obtainStyledAttributes(attrs, R.styleable.extendable)?.let { typedArray ->
            try {
                // A missing text attribute becomes an empty string, so Html.fromHtml is never
                // passed null.
                view.findViewById<TextView>(R.id._text)
                    .text = Html.fromHtml(typedArray.getString(R.styleable.extendable_extendable_text) ?: "")
                closedTextTips = typedArray.getString(R.styleable.extendable_extendable_closed_text_tips)
                openedTextTips = typedArray.getString(R.styleable.extendable_extendable_opened_text_tips)
                resetHeight = typedArray.getDimensionPixelOffset(R.styleable.extendable_extendable_miniHeight, 0)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                typedArray.recycle()
            }
        }
        findViewById<CheckBox>(R.id._tips).setOnClickListener { view1 ->
            onToggleClick(view1)
        }
    }

    // Expands the text to wrap its content, or collapses it back to the minimum height.
    private fun onToggleClick(view: View) {
        // When isSelected is false the text is collapsed, so this branch expands it to
        // WRAP_CONTENT and shows the opened label.
        if (!isSelected) {
            // The transition starts before applyTo so the height change is animated rather than
            // jumping.
            TransitionManager.beginDelayedTransition(this)
            constraintSet.constrainHeight(findViewById<TextView>(R.id._text).id, LayoutParams.WRAP_CONTENT)
            findViewById<CheckBox>(R.id._tips).text = openedTextTips
            constraintSet.applyTo(this)
            isSelected = true
        } else {
            TransitionManager.beginDelayedTransition(this)
            constraintSet.constrainHeight(findViewById<TextView>(R.id._text).id, resetHeight)
            findViewById<CheckBox>(R.id._tips).text = closedTextTips
            constraintSet.applyTo(this)
            isSelected = false
        }
    }

    /**
     * Android calls this after XML inflation, so a view built from XML starts collapsed at
     * resetHeight with the closed label.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        constraintSet.constrainHeight(findViewById<TextView>(R.id._text).id, resetHeight)
        findViewById<CheckBox>(R.id._tips).text = closedTextTips
        constraintSet.applyTo(this)
        isSelected = false
    }
}
