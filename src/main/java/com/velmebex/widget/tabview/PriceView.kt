/*
 * Shows a price label and its value side by side, inflated from layout_price_view. The PriceView
 * XML attributes set both texts, their colours and their pixel text sizes, with resource defaults
 * used for any attribute left out.
 */
package com.velmebex.widget.tabview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R
import androidx.core.content.ContextCompat

class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var priceName: TextView
    lateinit var priceData: TextView
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_price_view, this, true)

        priceName = findViewById<TextView>(R.id.priceName)!!
        priceData = findViewById<TextView>(R.id.priceData)!!

        // Every value is read into locals first, so the typed array can be recycled before any
        // view is styled.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView)

        // A missing text attribute yields null, which leaves the label empty.
        priceName.text = typeArray.getString(R.styleable.PriceView_price_view_name_text)
        priceData.text = typeArray.getString(R.styleable.PriceView_price_view_data_text)

        val nameColor = typeArray.getColor(R.styleable.PriceView_price_view_name_color, ContextCompat.getColor(context, R.color.color_909599))
        val dataColor = typeArray.getColor(R.styleable.PriceView_price_view_data_color, ContextCompat.getColor(context, R.color.color_e020))

        // Sizes come back in pixels and are later applied with COMPLEX_UNIT_PX, so they are not
        // scaled again.
        val nameSize = typeArray.getDimensionPixelSize(
            R.styleable.PriceView_price_view_name_text_size,
            context.resources.getDimensionPixelSize(R.dimen.tabview_textsize)
        ).toFloat()
        val dataSize = typeArray.getDimensionPixelSize(
            R.styleable.PriceView_price_view_data_text_size,
            context.resources.getDimensionPixelSize(R.dimen.tabview_textsize)
        ).toFloat()
        typeArray.recycle()

        priceName.setTextColor(nameColor)
        priceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)

        priceData.setTextColor(dataColor)
        priceData.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize)

    }
}
