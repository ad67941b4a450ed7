/*
 * A FrameLayout that inflates view_voucher_layout into itself from either constructor. Attributes
 * are passed only to the superclass.
 */
package com.velmebex.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velmebex.express.R

class VoucherDialogView : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs) {
        inflateLayout(context, attrs)
    }

    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // Using attachToRoot true adds the inflated layout as a child of this view.
        inflater.inflate(R.layout.view_voucher_layout, this, true)
    }


}
