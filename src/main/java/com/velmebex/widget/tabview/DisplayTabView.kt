/*
 * Inflates a row with a name label, a middle label and a right icon, then styles it once from the
 * TabView XML attributes. The attributes give the texts, colours, pixel text sizes, the icon
 * resource and whether it is shown, and an optional drawable to the left of the name. Nothing is
 * updated after construction, so later changes go directly through the public tvName, tvMiddle and
 * ivRight views.
 */
package com.velmebex.widget.tabview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R

class DisplayTabView : LinearLayout {

    private var title: String? = ""

    private var middleText: String? = ""

    private  var nameColor = 0

    private  var middleColor = 0

    private  var nameSize = 0f

    private  var middleSize = 0f

    private var showIcon = false

    private  var iconRes = 0

    lateinit var tvName: TextView
    lateinit var tvMiddle: TextView
    lateinit var ivRight: ImageView

    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.display_tabview,this,true)
        tvName = findViewById<TextView>(R.id.tv_name)!!
        tvMiddle = findViewById<TextView>(R.id.tv_middle)!!
        // The icon ID is taken from the banner library's R class, so the inflated layout must
        // contain a view with that ID, or the !! throws.
        ivRight= findViewById<ImageView>(com.youth.banner.R.id.right_icon)!!

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView)
        if (typedArray != null) {
            title = typedArray.getString(R.styleable.TabView_tab_view_name_text)
            middleText = typedArray.getString(R.styleable.TabView_tab_view_middle_text)

            // Colours and sizes fall back to app resources when the attribute is missing from the
            // XML.
            nameColor = typedArray.getColor(R.styleable.TabView_tab_view_name_color, resources.getColor(R.color.color_3130))
            middleColor = typedArray.getColor(R.styleable.TabView_tab_view_middle_color, resources.getColor(R.color.color_666))
            // getDimensionPixelSize already returns pixels, so the text size is set with
            // COMPLEX_UNIT_PX to avoid scaling it a second time as sp.
            nameSize = typedArray.getDimensionPixelSize(R.styleable.TabView_tab_view_name_text_size, resources.getDimensionPixelSize(R.dimen.tabview_textsize)).toFloat()
            middleSize = typedArray.getDimensionPixelSize(R.styleable.TabView_tab_view_middle_text_size, resources.getDimensionPixelSize(R.dimen.tabview_textsize)).toFloat()
            showIcon = typedArray.getBoolean(R.styleable.TabView_tab_view_show_icon,false)
            // Without a tab_view_icon attribute, R.drawable.right is used.
            iconRes = typedArray.getResourceId(R.styleable.TabView_tab_view_icon,R.drawable.right)

            tvName.setTextColor(nameColor)
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,nameSize)
            tvName.text = title

            tvMiddle.setTextColor(middleColor)
            tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX,middleSize)
            tvMiddle.text = middleText

            ivRight.setImageDrawable(resources.getDrawable(iconRes))
            // The icon is loaded in every case, but it takes space only when show_icon is true.
            ivRight.visibility = if(showIcon) View.VISIBLE else View.GONE

            val drawable = typedArray.getDrawable(R.styleable.TabView_tab_view_name_icon)
            if (drawable != null) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // The name drawable gets a fixed gap from the text, taken from
                // view_margin_padding_10.
                tvName.compoundDrawablePadding = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
            }
            typedArray.recycle()
        }
        // The stored strings are cleared after use, while the labels keep the text they were
        // given.
        title = ""
        middleText = ""
    }

}
