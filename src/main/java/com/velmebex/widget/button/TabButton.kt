/*
 * A vertical tab item: a RelativeLayout holding an icon, with a small badge TextView pinned over
 * its top-right corner, stacked above a label. The constructor's attrs go to both the icon
 * ImageView and the label TextView, so one XML tag styles both. Selection is kept on those
 * children, not on the layout: setSelected sets both, and isSelected reads it back from the label.
 */
package com.velmebex.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.velmebex.express.R

/**
 * Only the two-argument constructor exists and attrs is non-null, so the view is meant to be
 * inflated from XML.
 */
class TabButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    lateinit var tabTV: TextView
    lateinit var mIndicatorTextView: TextView
    private val textTopMargin: Int
    lateinit var tabImage: ImageView

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabButton)
        // getDimension returns pixels as a float, and toInt truncates it. The default 0 puts the
        // label directly under the icon.
        textTopMargin = a.getDimension(R.styleable.TabButton_tab_button_text_top_margin, 0f).toInt()
        a.recycle()
        // Lets the icon container draw outside this view's bounds, so the overhanging badge is not
        // cut off.
        clipChildren = false
        val imageViewContainer = RelativeLayout(context)
        val rlParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //TabBar  icon
        tabImage = ImageView(context, attrs)
        // This replaces the android:id the icon would copy from attrs, which is this TabButton's
        // own id. The badge's ALIGN_RIGHT rule below needs the fixed id.
        tabImage.id = R.id.idForTabImage
        tabImage.isSelected = false
        val padding = resources.getDimension(R.dimen.view_margin_padding_2).toInt()
        tabImage.setPadding(padding, 0, padding, 0)
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        imageViewContainer.addView(tabImage, rlParams)
        //tabbar  Red point
        tabImage.setPadding(0, 0, 0, 0)
        val indicatorWidth = this.resources
                .getDimensionPixelSize(R.dimen.indicator_width)
        // The badge is a square, indicator_width pixels on each side.
        val rlParams2 = RelativeLayout.LayoutParams(indicatorWidth,
                indicatorWidth)
        // The negative top and right margins, together with ALIGN_RIGHT, shift the badge up and
        // right by view_margin_padding_2, so it sits over the icon's corner.
        rlParams2.topMargin = -resources.getDimension(R.dimen.view_margin_padding_2).toInt()
        rlParams2.rightMargin = -resources.getDimension(R.dimen.view_margin_padding_2).toInt()
        //Red dot
        mIndicatorTextView = TextView(context)
        // INVISIBLE, unlike GONE, keeps the badge's space, so showing it later does not move the
        // icon.
        mIndicatorTextView.visibility = View.INVISIBLE
        mIndicatorTextView.gravity = Gravity.CENTER
        mIndicatorTextView.setTextColor(Color.WHITE)
        // The size is given in pixels because getDimension has already converted the dimension.
        // Passing it as sp would scale it a second time.
        mIndicatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.indicator_text_size))
        rlParams2.addRule(RelativeLayout.ALIGN_RIGHT, R.id.idForTabImage)
        imageViewContainer.addView(mIndicatorTextView, rlParams2)
        val llParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        llParams.gravity = Gravity.CENTER_HORIZONTAL
        addView(imageViewContainer,llParams)
        //Add TextView
        val llParams3 = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        llParams3.gravity = Gravity.CENTER_HORIZONTAL
        // Passing attrs lets XML text and text-color attributes reach the label.
        tabTV = TextView(context, attrs)
        tabTV.gravity = Gravity.CENTER
        // This overwrites the TabButton id copied in from attrs, so the label does not share the
        // parent's id.
        tabTV.id = 0
        llParams3.topMargin = textTopMargin
        this.addView(tabTV, llParams3)
        tabTV.setPadding(0, 0, 0, 0)
    }


    /**
     * Reports the label's state. The icon's state is only kept equal by setSelected.
     */
    override fun isSelected(): Boolean {
        return tabTV.isSelected
    }

    override fun setSelected(select: Boolean) {
        tabTV.isSelected = select
        tabImage.isSelected = select
    }
}
