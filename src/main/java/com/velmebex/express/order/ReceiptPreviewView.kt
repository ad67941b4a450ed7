/*
 * A white LinearLayout that inflates the receipt layout into itself and holds a barcode bitmap
 * option setup for receipt data.
 */
package com.velmebex.express.order

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.R
import com.huawei.hms.ml.scan.HmsBuildBitmapOption

class ReceiptPreviewView : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    /**
     * Both constructors route here; attachToRoot true puts the inflated children directly inside
     * this view.
     */
    private fun initView(context: Context, attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_layout, this, true);
        setBackgroundColor(Color.WHITE)
    }

    fun updateViews(meowResData: MeowResData) {
        // Black code with zero margin on a transparent background, so the white view background
        // shows through.
        HmsBuildBitmapOption.Creator()
            .setBitmapMargin(0)
            .setBitmapColor(Color.BLACK)
            .setBitmapBackgroundColor(Color.TRANSPARENT)
            .create();


    }
}
