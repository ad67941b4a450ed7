/*
 * A FrameLayout whose two constructors both inflate view_notice_dialog_layout and attach it to
 * this view. All of the view's content comes from that layout.
 */
package com.velmebex.enterpriseuser.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velmebex.express.R

class NoticeDialogView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_notice_dialog_layout, this, true)
    }
}
