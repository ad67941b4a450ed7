/*
 * Inflates an editable form row made of a name label, a middle label, a required-field marker and
 * a right icon, then styles it from the TabView XML attributes. It reads the same attributes as
 * the display row and adds tab_view_must_fill, which shows the marker, and
 * tab_view_white_background, which paints the row white. Styling happens only in the constructor,
 * so callers that need runtime changes must go through the public view fields.
 */
package com.velmebex.widget.tabview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R

class TabView : LinearLayout {

    private var nameText: String? = ""

    private var middleText: String? = ""

    private  var nameColor = 0

    private  var middleColor = 0

    private  var nameSize = 0f

    private  var middleSize = 0f

    private var showIcon = false

    private  var iconRes = 0

    lateinit var tvName: TextView
    lateinit var tvMiddle: TextView
    lateinit var mustFill:TextView
    lateinit var ivRight: ImageView

    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.app_tabview,this,true)
        tvName=findViewById<TextView>(R.id.tv_name)!!
        tvMiddle = findViewById<TextView>(R.id.tv_middle)!!
        // The icon ID comes from the banner library's R class, so app_tabview must contain a view
        // with that ID, or the !! throws.
        ivRight= findViewById<ImageView>(com.youth.banner.R.id.right_icon)!!
        // The !! makes construction fail when the layout lacks the _must_fill view.
        mustFill= findViewById<TextView>(R.id._must_fill)!!

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView)
        if (typedArray != null) {
            nameText = typedArray.getString(R.styleable.TabView_tab_view_name_text)
            middleText = typedArray.getString(R.styleable.TabView_tab_view_middle_text)

            nameColor = typedArray.getColor(R.styleable.TabView_tab_view_name_color, resources.getColor(R.color.color_3130))
            middleColor = typedArray.getColor(R.styleable.TabView_tab_view_middle_color, resources.getColor(R.color.color_666))
            // The sizes are in pixels, which is why they are applied with COMPLEX_UNIT_PX below.
            nameSize = typedArray.getDimensionPixelSize(R.styleable.TabView_tab_view_name_text_size, resources.getDimensionPixelSize(R.dimen.tabview_textsize)).toFloat()
            middleSize = typedArray.getDimensionPixelSize(R.styleable.TabView_tab_view_middle_text_size, resources.getDimensionPixelSize(R.dimen.tabview_textsize)).toFloat()
            showIcon = typedArray.getBoolean(R.styleable.TabView_tab_view_show_icon,false)
            val isMustFill = typedArray.getBoolean(R.styleable.TabView_tab_view_must_fill,false)

            // The required marker takes no space unless must_fill is set to true.
            mustFill.visibility = if (isMustFill) View.VISIBLE else View.GONE

            // When no icon is given, R.drawable.right is used. It is shown only if show_icon is
            // true.
            iconRes = typedArray.getResourceId(R.styleable.TabView_tab_view_icon,R.drawable.right)

            tvName.setTextColor(nameColor)
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,nameSize)
            tvName.text = nameText

            tvMiddle.setTextColor(middleColor)
            tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX,middleSize)
            tvMiddle.text = middleText
            ivRight.setImageDrawable(resources.getDrawable(iconRes))
            ivRight.visibility = if(showIcon) View.VISIBLE else View.GONE

            val drawable = typedArray.getDrawable(R.styleable.TabView_tab_view_name_icon)
            if (drawable != null) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // The padding separates the optional name drawable from the name text.
                tvName.compoundDrawablePadding = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
            }

            // The attribute defaults to true, so rows are white unless the XML sets it to false.
            // In that case no background is set here, and the one from the layout or style
            // remains.
            val isWhite = typedArray.getBoolean(R.styleable.TabView_tab_view_white_background,true)

            if (isWhite) {
                setBackgroundColor(Color.WHITE)
            }
            typedArray.recycle()
        }
    }

}
