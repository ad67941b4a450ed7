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

        // Indices are positions in AttrStyleables.PriceView, not in the l7 arrays used by the tab
        // views.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView)

        // A missing attribute gives null, which leaves the TextView empty.
        priceName.text = typeArray.getString(3)
        priceData.text = typeArray.getString(0)

        val nameColor = typeArray.getColor(5, ContextCompat.getColor(context, R.color.color_909599))
        val dataColor = typeArray.getColor(2, ContextCompat.getColor(context, R.color.color_e020))

        // Read in pixels and applied as COMPLEX_UNIT_PX so they are not scaled again.
        val nameSize = typeArray.getDimensionPixelSize(
            4,
            context.resources.getDimensionPixelSize(R.dimen.tabview_textsize)
        ).toFloat()
        val dataSize = typeArray.getDimensionPixelSize(
            1,
            context.resources.getDimensionPixelSize(R.dimen.tabview_textsize)
        ).toFloat()
        typeArray.recycle()

        priceName.setTextColor(nameColor)
        priceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize)

        priceData.setTextColor(dataColor)
        priceData.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize)

    }
}
