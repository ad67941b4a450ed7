package com.velmebex.express.order

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velmebex.express.R

/**
 * The label PrintOrderBiz renders to a bitmap for a 576 px printer: view_receipt_alison_layout_576 on white, filled and
 * measured by PrintOrderBiz.buildReceiptBitmap.
 */
class AlisonReceiptPreviewView576 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_alison_layout_576, this, true)
        setBackgroundColor(Color.WHITE)
    }
}
