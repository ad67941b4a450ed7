package com.velmebex.express.order

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velmebex.express.R

/**
 * The receipt PrintOrderBiz draws for a 576 px printer: it fills the layout's views from an order
 * and renders the view to a bitmap. White, as the label paper.
 */
class AlisonReceiptPreviewView576 : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_alison_layout_576, this, true)
        setBackgroundColor(Color.WHITE)
    }
}
